/*
 * Wraps the default SharedPreferences. hasValue is true only for a key that holds a non-empty
 * string, because a missing key reads as "" and returns false.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsHelper {
    public static PrefsHelper instance;
    public final SharedPreferences preferences;

    public PrefsHelper(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean hasValue(String str) {
        return !this.preferences.getString(str, "").isEmpty();
    }
}
