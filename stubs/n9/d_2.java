// Stand-in for the AdMob full-screen load callback (not the real SDK): a(error) load failed, b(ad)
// loaded.
package n9;

public abstract class d_2 {
    public abstract void a(m_2 error);

    public abstract void b(Object ad);
}
