// Stand-in for the GreedyGame ad error (not the real SDK): name() says what went wrong, e.g.
// NO_FILL.
package eg;

public class a_2 {
    public static final String NO_FILL = "NO_FILL";

    private final String name;

    public a_2(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
