// Stand-in for the VPN SDK's component holder (not the real SDK): one config store and state settings.
package sdk;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import vpnstate.VpnStateSettings;

/** The SDK's shared parts, created once. */
public class SdkComponents {

    /** Runs SDK callbacks. */
    public static final Executor executor = Executors.newCachedThreadPool();

    private static SdkComponents instance;

    public final ConfigStore configStore = new ConfigStore();
    public final VpnStateSettings vpnStateSettings = new VpnStateSettings(configStore);

    public static synchronized SdkComponents getInstance() {
        if (instance == null) {
            instance = new SdkComponents();
        }
        return instance;
    }
}
