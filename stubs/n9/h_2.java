// Stand-in for the AdMob banner view (not the real SDK): a load shows the unit id in the banner and
// reports loaded, or reports no fill for an empty unit id.
package n9;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

public class h_2 extends FrameLayout {
    public String unitId = "";
    public c_2 listener;

    public h_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void a(f_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId.isEmpty()) {
                listener.c(new m_2(m_2.NO_FILL, "No fill."));
            } else {
                TextView text = new TextView(getContext());
                text.setText("Banner " + unitId);
                addView(text);
                listener.e();
            }
        });
    }
}
