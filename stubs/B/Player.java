// Stand-in for a shrunk player type.
package B;

public interface Player {
}
