// Stand-in for a shrunk transport backend: prepares an event for sending.
package A2;

public interface g {
    z2.i_2 a(z2.i_2 event);
}
