// Stand-in for the VPN SDK's result continuation (not the real SDK): passes a task's outcome on.
package sdk;

import tasks.SdkTask;

/** Gives the task's result, or throws its error so the next task fails too. */
public class ResultContinuation implements SdkTask.Continuation<Void, Void> {
    public static final ResultContinuation INSTANCE = new ResultContinuation();

    @Override
    public Void then(SdkTask<Void> task) throws Exception {
        if (task.error != null) {
            throw task.error;
        }
        return task.result;
    }
}
