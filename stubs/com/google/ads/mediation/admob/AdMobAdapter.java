// Stand-in for the AdMob mediation adapter (not the real SDK): its class keys the request extras
// and names the one adapter the stand-in SDK reports.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
