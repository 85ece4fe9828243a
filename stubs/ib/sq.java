// Stand-in for the AdMob client registry (not the real SDK): sq.a.c is the client API.
package ib;

public class sq {
    public static final sq a = new sq();

    public final qq c = new qq();
}
