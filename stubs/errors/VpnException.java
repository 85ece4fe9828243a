// Stand-in for the VPN SDK's error type (not the real SDK).
package errors;

/** An SDK operation failed; the cause says why. */
public class VpnException extends Exception {

    public VpnException(Throwable cause) {
        super(cause);
    }
}
