// Stand-in for the AdMob client API handle (not the real SDK). The stand-in loads in-process, so it
// carries nothing.
package ib;

public class qq {
}
