// Stand-in for the AdMob initialization status (not the real SDK): a() maps adapter names to their
// status.
package t9;

import java.util.Map;

public class b_2 {
    private final Map<String, a_2> adapters;

    public b_2(Map<String, a_2> adapters) {
        this.adapters = adapters;
    }

    public Map<String, a_2> a() {
        return adapters;
    }
}
