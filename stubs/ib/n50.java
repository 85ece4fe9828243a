// Stand-in for the AdMob mediation adapter creator (not the real SDK). The stand-in has no
// mediation, so it carries nothing.
package ib;

public class n50 {
}
