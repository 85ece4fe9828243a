// Stand-in for the AdMob load error (not the real SDK). NO_FILL is what a load with an empty unit
// id reports.
package n9;

public class m_2 extends a_2 {
    public static final int NO_FILL = 3;

    public m_2(int code, String message) {
        super(code, message);
    }
}
