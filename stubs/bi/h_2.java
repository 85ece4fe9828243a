// Stand-in for the GreedyGame SDK's parameter null check (not the real SDK).
package bi;

public class h_2 {
    /** Throws NullPointerException naming the parameter when value is null. */
    public static void e(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
