// Stand-in for the VPN SDK's config builder (not the real SDK). The app sets nothing on it.
package sdk;

/** Builder of a UnifiedSDKConfig; holds no settings, as the app sets none. */
public class UnifiedSdkConfigBuilder {
}
