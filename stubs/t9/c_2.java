// Stand-in for the AdMob initialization listener (not the real SDK).
package t9;

public interface c_2 {
    void a(b_2 status);
}
