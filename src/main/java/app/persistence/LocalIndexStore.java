package app.persistence;

import java.util.ArrayList;
import java.util.List;

/** The configured field indexes of the local store. */
public final class LocalIndexStore {

    public final Persistence persistence = new Persistence();
    public final List<Object> indexes = new ArrayList<>();
}
