/*
 * Ignores c(); e() advances the banner rotation index, wrapping at the adMob banner list size.
 */
package app.ads;

public class BannerAdListener extends n9.c_2 {
    @Override
    public void c(n9.m_2 adError) {
    }

    @Override
    public void e() {
        AdsUtility.bannerIndex = (AdsUtility.bannerIndex + 1) % AdsUtility.adConfig.adMob.bannerAd.size();
    }
}
