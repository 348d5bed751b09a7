package app.persistence;

import java.util.ArrayList;
import java.util.List;

/** Runs work as transactions, one at a time; the action names are kept in order. */
public final class Persistence {

    public final List<String> transactions = new ArrayList<>();

    public synchronized void runTransaction(String action, Runnable operation) {
        this.transactions.add(action);
        operation.run();
    }
}
