/*
 * Static helpers shared across screens. They cover clipboard copy with a toast, share intents,
 * store links, a timed custom toast, banner ad sizing and loading, and network and dark-mode
 * checks. They also handle status bar styling and a night mode chosen from the stored theme
 * preference. The letters alphabet also fixes the order in which StyleFragment indexes its style
 * patterns. packageCheck is built once, when the class is initialized, and checkPackageName
 * compares the running package against it.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;

import app.toast.ToastHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.solnenor.cool_symbols.R;

import java.util.Random;

public class Utils {
    /**
     * The order here matters: StyleFragment uses a character's index to pick its chunk in each
     * pattern, so A to Z map to 0 to 25 and a to z map to 26 to 51.
     */
    public static String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    public static String digits = "0123456789";
    public static String packageSuffix="mNvb2xfc3ltYm9scw==";
    /**
     * Decoded once, at class initialization, from AppConstants.encodedKey followed by
     * packageSuffix. Flag 0 is Base64.DEFAULT.
     */
    public static String packageCheck=new String (Base64.decode(AppConstants.encodedKey +packageSuffix,0));
    public static int toastDurationMs = 1500;

    public static void copyToClipboard(Context context, String text) {

        // Below API 11 the older text clipboard is used, and newer versions store a plain-text
        // ClipData. Both paths then show the copied toast.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText("text label", text);
            clipboard.setPrimaryClip(clip);
        }
        ToastHelper.makeToast(context, context.getResources().getString(R.string.copied), Toast.LENGTH_LONG, 1);
    }

    /**
     * lightIcons true clears the light-status-bar flag, false sets it; all other visibility flags
     * are preserved.
     */
    public static final void setLightSystemUi(Activity activity, boolean lightIcons) {
        int systemUiVisibilityFlags = activity.getWindow().getDecorView().getSystemUiVisibility();

        if (lightIcons) {
            systemUiVisibilityFlags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            systemUiVisibilityFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }

        activity.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibilityFlags);
    }
    public static void checkPackageName(Activity activity){
        String 当前包装名称 = activity.getPackageName();

        // compareTo returns zero only for identical strings, so any difference, even in case,
        // takes the crash path.
        if (当前包装名称.compareTo(packageCheck) != 0) {
            // Crash deliberately when the package name does not match.
            ((String) null).getBytes();

        }

    }

    /**
     * Returns a value from min to min + range - 1, so randomInt(5, 1) gives 1 to 5. range must be
     * positive, or nextInt throws IllegalArgumentException.
     */
    public static int randomInt(int range, int min) {
        return new Random().nextInt(range) + min;
    }

    public static void openInPlayStore(Activity activity, String app_package_name) {
        // The market: scheme is tried first. If no app handles it, ActivityNotFoundException leads
        // to the web store page instead.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app_package_name)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + app_package_name)));
        }
    }
    public static void shareApp(Activity activity, String textPrefix) {
        String shareMessage = activity.getResources().getString(R.string.ShareAppTxt);
        // Shared text is textPrefix, then the share message, a blank line and the store link.
        String shareBody = shareMessage + " \n\n";
        // The link is built from this app's own package name, whatever store page openInPlayStore
        // was given.
        String storeUrl = "http://play.google.com/store/apps/details?id=" + activity.getPackageName();
        shareBody = shareBody + storeUrl;
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, textPrefix+shareBody);
        activity.startActivity(Intent.createChooser(sharingIntent, "Share Using"));
    }

    public static void shareText(Context context, String text) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT,"Stylish Text");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        // The NEW_TASK flag on both the intent and the chooser lets a non-Activity context start
        // them.
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(sendIntent, "Share via :").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void showToast(Activity activity, String message) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast_custom, activity.findViewById(R.id.custom_toast_layout_id));
        TextView text = layout.findViewById(R.id.text);
        text.setText(message);
        Toast toast = new Toast(activity);
        toast.setView(layout);
        // The timer shows the toast again on each 1000 ms tick and cancels it when toastDurationMs
        // ends. With 1500 the message is hidden after about 1.5 s, whatever the toast's own
        // duration.
        CountDownTimer toastCountDown = new CountDownTimer(toastDurationMs, 1000 /*Tick duration*/) {
            public void onTick(long millisUntilFinished) {
                toast.show();

            }

            public void onFinish() {
                toast.cancel();
            }
        };
        toast.show();
        toastCountDown.start();

    }

    public static AdSize getAdSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // The width in dp is pixels divided by density. For example, 1080 px at density 2.625
        // gives 411 dp, which becomes the adaptive banner width.
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    public static String getAppVersion(Activity activity) {
        return activity.getResources().getString(R.string.version) + " 3.0.3";
    }

    public static int getThemeRes() { return R.style.AppTheme; }

    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // A connected network returns true, and otherwise the connecting state decides. No
            // active network, or any exception, returns false.
            if (activeNetworkInfo != null) {
                if (activeNetworkInfo.isConnected()) {
                    return true;
                } else return activeNetworkInfo.isConnectedOrConnecting();
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public static boolean isDarkMode(Context context) {
        // The mask keeps only the night bits of uiMode, so other mode bits cannot change the
        // comparison.
        int nightModeFlags = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightModeFlags == Configuration.UI_MODE_NIGHT_YES;
    }

    public static void loadBannerAd(Activity activity, AdView adView) {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdSize(getAdSize(activity));
        adView.loadAd(adRequest);
    }

    public static void loadSmallBannerAd(AdView adView) {
        AdRequest adRequest = new AdRequest.Builder().build();
        // This fixed 300 by 250 size does not depend on screen width, unlike the adaptive size
        // used by loadBannerAd.
        int adWidth = 300;
        int adHeight = 250;
        adView.setAdSize(new AdSize(adWidth, adHeight));
        adView.loadAd(adRequest);
    }

    /**
     * The initialization callback ignores the status it receives.
     */
    public static void initAds(Activity activity) { MobileAds.initialize(activity, initializationStatus -> { }); }

    @SuppressLint("WrongConstant")
    public static void applyNightMode(Context context) {
        // A new PreferenceApp is made on each call, so the stored theme is read afresh every time.
        PreferenceApp preferenceApp = new PreferenceApp(context);

        int darkTheme = preferenceApp.getDarkTheme();
        // Maps the stored theme choice to the delegate's night mode value.
        switch (darkTheme) {
            // Stored 0, also the default, maps to MODE_NIGHT_FOLLOW_SYSTEM; values outside 0-3 leave the mode unchanged.
            case 0:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
            case 1:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case 2:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case 3:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_TIME);
                break;
        }
    }

    public static void setupStatusBar(Activity activity) {
        // The background color is set first. In dark mode the light-status-bar flag is then
        // cleared on the decor view. Otherwise it is set on the content view through
        // applyLightStatusBar.
        boolean darkMode = isDarkMode(activity);

        setStatusBarColor(activity, R.color.colorBackground);

        if (darkMode) {
            setLightSystemUi(activity, true);
        } else {
            applyLightStatusBar(activity);
        }
    }

    public static void setStatusBarColor(Activity activity, int colorResId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // Drawing system bar backgrounds must be on and translucency off for setStatusBarColor
            // to show the color. The whole block runs only from API 21.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(activity.getResources().getColor(colorResId));
        }
    }

    public static void applyLightStatusBar(Activity activity) {
        // The light status-bar flag exists only from API 23, so older versions are left as they
        // are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View view = activity.findViewById(android.R.id.content);
            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * The theme only affects views inflated after this call, so it must run before the content is
     * set.
     */
    public static void applyAppTheme(Context context) { context.setTheme(getThemeRes()); }
}
