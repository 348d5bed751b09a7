// Stand-in for shrunk target data: target, target id, sequence number, purpose.
package z5;

public class TargetData {
    public final x5.Target target;
    public final int targetId;
    public final long sequenceNumber;
    public final QueryPurpose purpose;

    public TargetData(x5.Target target, int targetId, long sequenceNumber, QueryPurpose purpose) {
        this.target = target;
        this.targetId = targetId;
        this.sequenceNumber = sequenceNumber;
        this.purpose = purpose;
    }
}
