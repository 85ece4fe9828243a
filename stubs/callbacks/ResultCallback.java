// Stand-in for the VPN SDK's result callback (not the real SDK).
package callbacks;

import errors.VpnException;

/** Told the result of an SDK operation, or why it failed. */
public interface ResultCallback<T> {

    void onSuccess(T result);

    void onFailure(VpnException vpnException);
}
