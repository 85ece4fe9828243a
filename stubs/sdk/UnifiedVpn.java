// Stand-in for the VPN SDK's VPN control (not the real SDK). No tunnel is ever started here.
package sdk;

import callbacks.ResultCallback;
import vpn.VpnState;

/** The VPN connection. */
public class UnifiedVpn {

    /** Answers on the caller's thread: IDLE, as this stand-in never connects. */
    public static void getVpnState(ResultCallback<VpnState> callback) {
        callback.onSuccess(VpnState.IDLE);
    }
}
