// Stand-in for the VPN SDK's state settings (not the real SDK): the VPN mode, in memory and in the config store.
package vpnstate;

import sdk.ConfigStore;

/** The VPN mode in memory; UpdateModeTask persists it to the config store. */
public class VpnStateSettings {
    public final ConfigStore configStore;
    public int mode;

    public VpnStateSettings(ConfigStore configStore) {
        this.configStore = configStore;
    }
}
