// Stand-in for a shrunk transport backend registry: backends by name.
package A2;

import java.util.HashMap;

public class m_2 {
    public final HashMap<String, g> b = new HashMap<>();

    public g a(String name) {
        return this.b.get(name);
    }
}
