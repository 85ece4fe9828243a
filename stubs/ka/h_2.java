// Stand-in for the AdMob precondition helper (not the real SDK).
package ka;

public class h_2 {
    /** Returns value, or throws NullPointerException with message when it is null. */
    public static <T> T j(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
