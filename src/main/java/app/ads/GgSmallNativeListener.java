package app.ads;

/**
 * Listens to the fixed-height GG native ad that loadFixedNativeAd puts in the container; it rotates
 * the same GG native ids as the large one.
 */
public class GgSmallNativeListener extends GgBigNativeListener {
}
