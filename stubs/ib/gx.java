// Stand-in for the AdMob native ad options (not the real SDK). The stand-in's native ads have no
// video, so the options change nothing.
package ib;

public class gx {
    public gx(int a, boolean b, int c, boolean d, int e, hu videoOptions, boolean g, int h) {
    }
}
