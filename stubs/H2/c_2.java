// Stand-in for a shrunk work-scheduler type.
package H2;

public interface c_2 {
}
