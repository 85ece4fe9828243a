// Stand-in for the AdMob video options parcel (not the real SDK); see gx.
package ib;

public class hu {
    public hu(n9.t_2 videoOptions) {
    }
}
