// Stand-in for the VPN SDK's completion callback (not the real SDK).
package callbacks;

import errors.VpnException;

/** Told when an SDK operation without a result has finished. */
public interface CompletionCallback {

    /** Ignores both outcomes, for callers that need no answer. */
    CompletionCallback DEFAULT = new CompletionCallback() {
        @Override
        public void complete() {
        }

        @Override
        public void error(VpnException e) {
        }
    };

    void complete();

    void error(VpnException e);
}
