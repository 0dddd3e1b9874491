/*
 * Reads and writes three settings in the private "SharedPref" preferences: whether the first
 * dialog was shown, a last position and a dark-theme choice. Each getter returns its default,
 * false or 0, when the key is missing. Each setter writes one key with apply, which saves to disk
 * asynchronously.
 */
package app.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceApp extends Application {
    public SharedPreferences preferences;

    /**
     * The preferences are opened here from the given Context, so an instance can be used as soon
     * as it is built, as Utils.applyNightMode does.
     */
    public PreferenceApp(Context context) {
        preferences = context.getSharedPreferences("SharedPref", Context.MODE_PRIVATE);
    }

    public static String encodedValue = "Y2EtYXBwLXB1Yi0zMDAyODU1ODE2NjIyNDU3Lzk1MTQyNTE5MjI=";

    public Boolean isFirstDialogShown() {
        return preferences.getBoolean("FirstDialog", false);
    }

    public int getLastPosition() {
        return preferences.getInt("LastPosition", 0);
    }

    public int getDarkTheme() {
        return preferences.getInt("DarkTheme", 0);
    }

    public void setFirstDialogShown(Boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("FirstDialog", value);
        editor.apply();
    }

    public void setLastPosition(int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("LastPosition", value);
        editor.apply();
    }

    public void setDarkTheme(int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("DarkTheme", value);
        editor.apply();
    }

}
