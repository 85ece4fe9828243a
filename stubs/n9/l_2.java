// Stand-in for the AdMob full-screen content callback (not the real SDK): a() dismissed, b(error)
// failed to show, d() shown. Each does nothing unless overridden.
package n9;

public abstract class l_2 {
    public void a() {
    }

    public void b(a_2 error) {
    }

    public void d() {
    }
}
