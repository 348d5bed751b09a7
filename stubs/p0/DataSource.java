// Stand-in for a shrunk data-source type.
package p0;

public interface DataSource {
}
