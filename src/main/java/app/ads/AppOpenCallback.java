/*
 * Adapts a BaseActivity to AppOpenManager.Callback by forwarding onAppOpenFinished. Other classes
 * also cast to this type to read its activity field.
 */
package app.ads;

import com.torverex.player.miracast.adservice.service.AppOpenManager;

public final class AppOpenCallback implements AppOpenManager.Callback {
    public final BaseActivity activity;

    public AppOpenCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAppOpenFinished() {
        this.activity.onAppOpenFinished();
    }
}
