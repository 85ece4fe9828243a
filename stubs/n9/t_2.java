// Stand-in for the AdMob video options (not the real SDK). The stand-in's native ads have no video,
// so the options change nothing.
package n9;

public class t_2 {
    public t_2(a_2 builder) {
    }

    public static class a_2 {
        /** Start muted. */
        public boolean a;
    }
}
