// Stand-in for the AdMob native loader set-up (not the real SDK): the unit id and the wrapped
// listeners a st loader reports to. A bare tt (the fallback) has no unit id and no listeners.
package ib;

public class tt {
    public String a = "";
    public u80 b;
    public hp c;
}
