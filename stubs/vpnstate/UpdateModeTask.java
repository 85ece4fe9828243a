// Stand-in for the VPN SDK's mode update (not the real SDK): persists the VPN mode.
package vpnstate;

import java.util.concurrent.Callable;

/** Saves the mode in the settings' config store under "mode". */
public class UpdateModeTask implements Callable<Void> {
    public final VpnStateSettings settings;
    public final int mode;

    public UpdateModeTask(VpnStateSettings settings, int mode) {
        this.settings = settings;
        this.mode = mode;
    }

    @Override
    public Void call() {
        settings.configStore.values.put("mode", mode);
        return null;
    }
}
