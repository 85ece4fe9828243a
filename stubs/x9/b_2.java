// Stand-in for the AdMob interstitial load callback (not the real SDK): a(error) load failed, b(ad)
// loaded with an x9.a_2.
package x9;

public abstract class b_2 extends n9.d_2 {
}
