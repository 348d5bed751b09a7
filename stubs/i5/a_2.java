// Stand-in for a shrunk action-code settings record: the tenant it is sent for (D).
package i5;

public class a_2 {
    public String D;
}
