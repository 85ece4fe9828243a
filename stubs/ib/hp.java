// Stand-in for the AdMob ad listener wrapper (not the real SDK): a gets the load result.
package ib;

public class hp {
    public final n9.c_2 a;

    public hp(n9.c_2 listener) {
        this.a = listener;
    }
}
