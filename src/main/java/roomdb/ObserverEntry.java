package roomdb;

// An observer registered for a set of tables.
public final class ObserverEntry {

    public final int[] tableIds;

    public ObserverEntry(int[] tableIds) {
        this.tableIds = tableIds;
    }
}
