// Stand-in for a shrunk host options record: the API key (a).
package E6;

public class h_2 {
    public String a;
}
