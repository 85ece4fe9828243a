// Stand-in for the AdMob native request (not the real SDK). The stand-in fills test and real
// devices alike, so the builder's test device ids are not read.
package ib;

public class et {
    public et(dt builder) {
    }
}
