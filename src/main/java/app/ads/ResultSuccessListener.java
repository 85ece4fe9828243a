/*
 * On success, ignores the result value and calls onLocationReady, the same step
 * LocationResultCallback takes on RESULT_OK.
 */
package app.ads;

public final class ResultSuccessListener implements bc.f_2 {
    public final BaseActivity activity;

    public ResultSuccessListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object result) {
        this.activity.onLocationReady();
    }
}
