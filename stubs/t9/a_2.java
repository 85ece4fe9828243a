// Stand-in for the AdMob adapter status (not the real SDK): a() description, b() latency in ms.
package t9;

public class a_2 {
    private final String description;
    private final int latency;

    public a_2(String description, int latency) {
        this.description = description;
        this.latency = latency;
    }

    public String a() {
        return description;
    }

    public int b() {
        return latency;
    }
}
