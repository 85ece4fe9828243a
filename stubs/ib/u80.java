// Stand-in for the AdMob native ad binder wrapper (not the real SDK): a gets each loaded ad.
package ib;

public class u80 {
    public final ba.b_2.c_2 a;

    public u80(ba.b_2.c_2 binder) {
        this.a = binder;
    }
}
