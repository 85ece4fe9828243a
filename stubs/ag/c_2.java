// Stand-in for the GreedyGame app-open ad holder (not the real SDK): a is the one app-open ad.
package ag;

public class c_2 {
    public static final zf.i_2 a = new zf.i_2();
}
