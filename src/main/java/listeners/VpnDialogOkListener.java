package listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import callbacks.ResultCallback;

import vpn.VpnState;

/** OK on the splash's "disconnect VPN" dialog: closes the dialog and leaves the app. */
public class VpnDialogOkListener implements View.OnClickListener {
    public final Dialog dialog;

    /** @param callback the VPN-state callback that showed the dialog; closing needs only the dialog */
    public VpnDialogOkListener(ResultCallback<VpnState> callback, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // new Dialog(activity) sets no owner activity, so the activity is found under the
        // dialog's theme wrapper.
        Context context = dialog.getContext();
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        ((Activity) context).finishAffinity();
    }
}
