// Stand-in for a shrunk key pair: logical and physical key.
package N0;

public class KeyPair {
    public final long logicalKey;
    public final long physicalKey;

    public KeyPair(long logicalKey, long physicalKey) {
        this.logicalKey = logicalKey;
        this.physicalKey = physicalKey;
    }
}
