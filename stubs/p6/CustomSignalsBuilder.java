// Stand-in for a shrunk custom-signals builder: the signals as text.
package p6;

import java.util.HashMap;

public class CustomSignalsBuilder {
    public HashMap<String, String> signals;
}
