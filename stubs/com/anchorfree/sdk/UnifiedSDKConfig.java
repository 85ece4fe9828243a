// Stand-in for the VPN SDK's config (not the real SDK), built from a UnifiedSdkConfigBuilder.
package com.anchorfree.sdk;

import sdk.UnifiedSdkConfigBuilder;

/** SDK settings. The app changes none, so the config keeps the builder it was made from. */
public class UnifiedSDKConfig {
    public final UnifiedSdkConfigBuilder builder;

    public UnifiedSDKConfig(UnifiedSdkConfigBuilder builder) {
        this.builder = builder;
    }

    public static UnifiedSdkConfigBuilder newBuilder() {
        return new UnifiedSdkConfigBuilder();
    }
}
