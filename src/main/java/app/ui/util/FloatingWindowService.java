/*
 * Keeps a floating overlay alive as a foreground service. Each onStartCommand creates the
 * notification channel from Android O on, goes to the foreground, and on the first start adds the
 * icon window; a tap on the icon or an "ACTION_OPEN" start hides the icon and adds the expanded
 * window. windowManager and iconWindow are set together on that first start, and showExpandedView
 * uses both, so it works only after onStartCommand has run once. onDestroy removes whichever
 * windows were added.
 */
package app.ui.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Foreground service with a floating icon in an overlay window. A tap on the icon, or an intent
 * with action "ACTION_OPEN", shows the expanded view in a focusable overlay window in its place.
 * Subclasses give the notification and both views.
 */
public abstract class FloatingWindowService extends Service {

    /**
     * Compared with the start intent's action, so a sender must set it as the action, not as an
     * extra.
     */
    public static final String ACTION_OPEN = "ACTION_OPEN";
    /**
     * Passed to createNotification so the subclass builds its notification on the channel made
     * here.
     */
    public static final String CHANNEL_ID = "floating_window";
    /**
     * Fixed id, so each startForeground call replaces the same notification.
     */
    public static final int NOTIFICATION_ID = 1;

    /**
     * Created lazily by getContext.
     */
    public Context context;
    public WindowManager windowManager;
    public FrameLayout iconWindow;
    /**
     * Stays non-null once shown, which is what keeps showExpandedView from adding a second window;
     * this class never resets it.
     */
    public FrameLayout expandedWindow;

    /**
     * Both view factories get the frame as parent for inflation, and the caller adds the returned
     * view itself, so an implementation must not attach it; a view that already has a parent makes
     * addView throw.
     */
    public abstract Notification createNotification(String channelId);

    public abstract View createIconView(ViewGroup parent);

    public abstract View createExpandedView(ViewGroup parent);

    /**
     * This service with the application's theme, so the windows' layouts resolve its attributes.
     */
    public Context getContext() {
        // Wraps this service in the theme resource id from the application info.
        if (context == null) {
            context = new ContextThemeWrapper(this, getApplicationInfo().theme);
        }
        return context;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Channels exist only from Android O on; minimum importance keeps the required
        // notification quiet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    getApplicationInfo().loadLabel(getPackageManager()),
                    NotificationManager.IMPORTANCE_MIN);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE))
                    .createNotificationChannel(channel);
        }
        // Runs on every start, ahead of any window work.
        startForeground(NOTIFICATION_ID, createNotification(CHANNEL_ID));

        // Null only on the first start; later starts reuse the icon window and only look at the
        // action.
        if (iconWindow == null) {
            windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            iconWindow = new FrameLayout(getContext());
            View iconView = createIconView(iconWindow);
            iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showExpandedView();
                }
            });
            iconWindow.addView(iconView);
            // Not focusable, so keys and the keyboard stay with the app underneath.
            windowManager.addView(iconWindow, windowParams(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE));
        }
        if (intent != null && ACTION_OPEN.equals(intent.getAction())) {
            showExpandedView();
        }
        // If the system kills the service it is not recreated until something starts it again.
        return START_NOT_STICKY;
    }

    /**
     * Shows the expanded view once; a later tap or "ACTION_OPEN" leaves it as it is.
     */
    public void showExpandedView() {
        if (expandedWindow != null) {
            return;
        }
        expandedWindow = new FrameLayout(getContext());
        expandedWindow.addView(createExpandedView(expandedWindow));
        // Hidden rather than removed, so it stays attached and onDestroy still removes it.
        iconWindow.setVisibility(View.GONE);
        // Full width, wrapped height; not touch-modal lets touches outside reach the windows
        // behind, and without the not-focusable flag this window can take focus and the keyboard.
        windowManager.addView(expandedWindow, windowParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL));
    }

    public WindowManager.LayoutParams windowParams(int width, int flags) {
        // Apps may use only the overlay type from Android O on; older versions use the phone type.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width,
                WindowManager.LayoutParams.WRAP_CONTENT, type, flags, PixelFormat.TRANSLUCENT);
        // No x or y is set, so both windows sit at the top-start corner.
        params.gravity = Gravity.TOP | Gravity.START;
        return params;
    }

    @Override
    public void onDestroy() {
        // Only windows that were added are removed; removing a view the window manager does not
        // hold would throw.
        if (expandedWindow != null) {
            windowManager.removeView(expandedWindow);
        }
        if (iconWindow != null) {
            windowManager.removeView(iconWindow);
        }
        super.onDestroy();
    }
}
