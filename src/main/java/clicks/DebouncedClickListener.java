package clicks;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that ignores a click coming within intervalMillis of the last accepted one, so a
 * double tap cannot start two screens or two ads.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    private final long intervalMillis;
    /** Clock time of the last accepted click; 0 until the first one. */
    private long lastClickTime;

    public DebouncedClickListener(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < intervalMillis) {
            return;
        }
        lastClickTime = now;
        onDebouncedClick(v);
    }

    /** Called for each accepted click. */
    public abstract void onDebouncedClick(View v);
}
