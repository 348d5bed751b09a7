// Stand-in for a shrunk media playlist.
package s3;

public class j_2 {
}
