// Stand-in for the AdMob native ad (not the real SDK): e() headline, c() body, d() call to action,
// b() advertiser, i() star rating or null, a() destroys the ad.
package ba;

public abstract class b_2 {
    public abstract void a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract String e();

    public abstract Double i();

    /** Gets each loaded native ad. */
    public interface c_2 {
        void a(b_2 nativeAd);
    }
}
