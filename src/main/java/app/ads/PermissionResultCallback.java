/*
 * Holds a BaseActivity and a list as a LocationChecker.PermissionListener; it declares no methods
 * of its own.
 */
package app.ads;

import java.util.List;

public final class PermissionResultCallback implements LocationChecker.PermissionListener {
    public final BaseActivity activity;
    public final List items;

    public PermissionResultCallback(BaseActivity activity, List list) {
        this.activity = activity;
        this.items = list;
    }
}
