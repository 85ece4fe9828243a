// Stand-in for the VPN SDK's callback continuation (not the real SDK): reports a finished task.
package sdk;

import callbacks.CompletionCallback;
import errors.VpnException;
import tasks.SdkTask;

/** Tells the callback how the task ended: complete(), or error() with the task's exception. */
public class CallbackContinuation implements SdkTask.Continuation<Void, Void> {
    public final CompletionCallback callback;

    public CallbackContinuation(CompletionCallback callback) {
        this.callback = callback;
    }

    @Override
    public Void then(SdkTask<Void> task) {
        if (task.error == null) {
            callback.complete();
        } else {
            callback.error(new VpnException(task.error));
        }
        return null;
    }
}
