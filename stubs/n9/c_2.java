// Stand-in for the AdMob ad listener (not the real SDK): c(error) load failed, e() loaded. Each
// does nothing unless overridden.
package n9;

public abstract class c_2 {
    public void c(m_2 error) {
    }

    public void e() {
    }
}
