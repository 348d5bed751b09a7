// Stand-in for a shrunk host app record: name (a), options (b), data collection (c), plugin constants (d).
package E6;

import java.util.Map;

public class i_2 {
    public String a;
    public h_2 b;
    public Boolean c;
    public Map d;
}
