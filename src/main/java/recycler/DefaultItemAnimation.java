/*
 * Subclass of ItemAnimation that adds seven final lists: four flat pending queues and three lists
 * of batches.
 */
package recycler;

import java.util.ArrayList;

// Item animation with queues of pending work and the batches being run.
public class DefaultItemAnimation extends ItemAnimation {

    public final ArrayList<Object> pendingRemovals = new ArrayList<>();
    public final ArrayList<Object> pendingMoves = new ArrayList<>();
    public final ArrayList<Object> pendingChanges = new ArrayList<>();
    public final ArrayList<Object> pendingAdditions = new ArrayList<>();
    /**
     * Each element is itself a list holding one batch of moves; changesList and additionsList hold
     * batches the same way.
     */
    public final ArrayList<ArrayList<Object>> movesList = new ArrayList<>();
    public final ArrayList<ArrayList<Object>> changesList = new ArrayList<>();
    public final ArrayList<ArrayList<Object>> additionsList = new ArrayList<>();
}
