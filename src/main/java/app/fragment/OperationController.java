package app.fragment;

import java.util.ArrayList;
import java.util.List;

// Applies one given operation, or with null every pending one, in order.
public final class OperationController {

    public final List<Operation> pending = new ArrayList<>();

    public void applyOperation(Operation operation) {
        if (operation != null) {
            operation.action.run();
            return;
        }
        List<Operation> operations = new ArrayList<>(this.pending);
        this.pending.clear();
        for (Operation op : operations) {
            op.action.run();
        }
    }
}
