// Stand-in for the AdMob native request builder (not the real SDK): d holds test device ids.
package ib;

import java.util.ArrayList;
import java.util.List;

public class dt {
    public final List<String> d = new ArrayList<>();
}
