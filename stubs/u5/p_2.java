// Stand-in for a shrunk event listener: gets a value or an error.
package u5;

public interface p_2 {
    void a(Object value, F_2 error);
}
