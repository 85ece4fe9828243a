// Stand-in for the AdMob ad error (not the real SDK): a code and a message.
package n9;

public class a_2 {
    public final int a;
    public final String b;

    public a_2(int code, String message) {
        this.a = code;
        this.b = message;
    }

    @Override
    public String toString() {
        return "Code " + a + ": " + b;
    }
}
