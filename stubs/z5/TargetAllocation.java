// Stand-in for a shrunk allocation result: target id and target data.
package z5;

public class TargetAllocation {
    public int targetId;
    public TargetData targetData;
}
