/*
 * Counts refreshes, and each retry is also counted as a refresh.
 */
package transport;

public final class NameResolver {

    public int refreshes;

    public void refresh() {
        this.refreshes++;
    }

    public void retry() {
        refresh();
    }
}
