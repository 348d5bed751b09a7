// Stand-in for a shrunk multivariant playlist.
package s3;

public class m_2 {
}
