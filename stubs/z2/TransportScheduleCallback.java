// Stand-in for a shrunk transport schedule callback (only its type is passed).
package z2;

public class TransportScheduleCallback {
}
