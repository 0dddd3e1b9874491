/*
 * Exercises the floating bubble through Robolectric. The shortcut activity either starts
 * FloatingStylishService or sends the user to the overlay permission screen, and the service adds
 * its windows to the shadow WindowManager. start() builds and starts the service with a given
 * action, then drains the main looper. overlays() lists the added windows: the bubble icon at
 * index 0, and the text panel at index 1 once opened. row() and rows() bind adapter rows by hand
 * to read the styled texts, and clip() reads what a row copied.
 */
package com.solnenor.cool_symbols.pro.floating.stylish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solnenor.cool_symbols.ActivityMain;
import com.solnenor.cool_symbols.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.CopyListAdapter;

/** The floating bubble: its shortcut activity and FloatingStylishService (issue #7). */
@RunWith(RobolectricTestRunner.class)
public class FloatingStylishTest {

    /**
     * Application context; started services, started activities, the clipboard and the window
     * manager are all read through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private ServiceController<FloatingStylishService> start(String action) {
        Intent intent = new Intent(app, FloatingStylishService.class).setAction(action);
        // After create(), startCommand(0, 1) delivers the intent with no flags and start id 1.
        ServiceController<FloatingStylishService> controller =
                Robolectric.buildService(FloatingStylishService.class, intent).create().startCommand(0, 1);
        // Runs anything the service posted to the main thread, so its windows exist before the
        // test looks at them.
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /** The views in overlay windows, in the order they were added. */
    private List<View> overlays() {
        // The shadow keeps the views added to windows and drops removed ones, which lets tests
        // count windows and index them by order of adding.
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(WindowManager.class));
        return windows.getViews();
    }

    private static CopyListAdapter.CopyViewHolder row(FloatingStylishService service, int position) {
        CopyListAdapter adapter = (CopyListAdapter) service.recyclerView.getAdapter();
        // A holder is made against a throwaway FrameLayout parent and bound by hand, so a row's
        // text can be read without relying on the RecyclerView laying out its children.
        CopyListAdapter.CopyViewHolder holder = adapter.onCreateViewHolder(
                new FrameLayout(service.getContext()), adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    private static List<String> rows(FloatingStylishService service) {
        List<String> shown = new ArrayList<>();
        // One entry per adapter item, in adapter order, holding the text each bound row would
        // show.
        for (int i = 0; i < service.recyclerView.getAdapter().getItemCount(); i++) {
            shown.add(row(service, i).textView.getText().toString());
        }
        return shown;
    }

    /**
     * Text of the first item of the clipboard's primary clip; if nothing was copied there is no
     * clip and this throws.
     */
    private String clip() {
        return app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0)
                .getText().toString();
    }

    @Test
    public void shortcutWithOverlaysAllowedStartsServiceAndFinishes() {
        // With overlay permission granted, the shortcut must start the service, start no activity
        // and finish at once.
        ShadowSettings.setCanDrawOverlays(true);
        Activity activity = Robolectric.buildActivity(FloatingStylishOpenShortCutActivity.class).setup().get();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FloatingStylishService.class.getName(), started.getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shortcutWithoutOverlaysOpensPermissionScreen() {
        // Without the permission, the shortcut must open the overlay settings screen for this
        // package and start no service.
        ShadowSettings.setCanDrawOverlays(false);
        Activity activity = Robolectric.buildActivity(FloatingStylishOpenShortCutActivity.class).setup().get();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, started.getAction());
        assertEquals(Uri.parse("package:com.solnenor.cool_symbols"), started.getData());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void startedServiceRunsInForegroundWithNotificationAndIcon() throws Exception {
        // A null action is the plain start: the service must run in the foreground with the bubble
        // icon and the notification title and text checked below.
        FloatingStylishService service = start(null).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(R.drawable.ic_bubble, notification.getSmallIcon().getResId());
        assertEquals(app.getString(R.string.action_floating_stylish),
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(app.getString(R.string.floating_notification_description),
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Sending the notification's PendingIntent is recorded as a service start; it must target
        // the service with ACTION_OPEN, the action the panel test also uses.
        notification.contentIntent.send();
        Intent tap = shadowOf(app).getNextStartedService();
        assertEquals("ACTION_OPEN", tap.getAction());
        assertEquals(FloatingStylishService.class.getName(), tap.getComponent().getClassName());

        List<View> windows = overlays();
        // Before any tap only the bubble window exists: visible, with an ImageView holding a
        // drawable as its first child.
        assertEquals(1, windows.size());
        assertEquals(View.VISIBLE, windows.get(0).getVisibility());
        View icon = ((ViewGroup) windows.get(0)).getChildAt(0);
        assertNotNull(((ImageView) icon).getDrawable());
    }

    @Test
    public void iconTapOrOpenActionShowsPanel() {
        ServiceController<FloatingStylishService> tapped = start(null);
        ((ViewGroup) overlays().get(0)).getChildAt(0).performClick();
        // Tapping the icon adds the panel as a second window and hides the bubble window rather
        // than removing it.
        assertEquals(2, overlays().size());
        assertEquals(View.GONE, overlays().get(0).getVisibility());
        assertNotNull(overlays().get(1).findViewById(R.id.editText));
        tapped.destroy();
        // Destroying the service removes both windows, so the next start begins from an empty list
        // and index 1 is its new panel.
        assertEquals(0, overlays().size());

        // ACTION_OPEN goes straight to the panel; the count of 2 shows that the bubble window is
        // added as well.
        start("ACTION_OPEN");
        assertEquals(2, overlays().size());
        assertNotNull(overlays().get(1).findViewById(R.id.recycler_view));
    }

    @Test
    public void typingRestylesEveryRowAndRowTapOrCopyCopiesIt() {
        FloatingStylishService service = start("ACTION_OPEN").get();
        EditText field = overlays().get(1).findViewById(R.id.editText);
        // Baseline rows with the field still empty, which show the sample text.
        List<String> before = rows(service);
        field.append("H");
        // Typed one character at a time; afterwards every row must differ from the baseline, the
        // row count must not change, and one style must show the two letters in bold.
        field.append("i");
        List<String> after = rows(service);
        assertEquals(before.size(), after.size());
        for (int i = 0; i < after.size(); i++) {
            assertNotEquals(before.get(i), after.get(i));
        }
        assertTrue(after.contains("𝐇𝐢"));
        // Row 0 is pinned to one exact rendering, so the order of the styles matters, not only
        // which styles are present.
        assertEquals("🄷🄸", after.get(0));

        // Both a tap on the whole row and a tap on its copy button put that row's current styled
        // text on the clipboard; rows 4 and 7 are arbitrary picks.
        row(service, 4).rowView.performClick();
        assertEquals(after.get(4), clip());
        row(service, 7).copyView.performClick();
        assertEquals(after.get(7), clip());
    }

    @Test
    public void fullScreenButtonOpensMainInNewTask() {
        FloatingStylishService service = start("ACTION_OPEN").get();
        overlays().get(1).findViewById(R.id.fullScreen).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityMain.class.getName(), started.getComponent().getClassName());
        // The main activity is started from a service, which has no task of its own, so the intent
        // needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void onlyLettersAreStyledAndEmptyFieldShowsSample() {
        FloatingStylishService service = start("ACTION_OPEN").get();
        EditText field = overlays().get(1).findViewById(R.id.editText);
        // Only letters are replaced: the hyphen, digit, space and punctuation in a-1 Z! come
        // through unchanged in the bold style.
        field.setText("a-1 Z!");
        assertTrue(rows(service).contains("𝐚-1 𝐙!"));
        // Clearing the field brings back the sample phrase, rendered in each style.
        field.setText("");
        assertTrue(rows(service).contains("𝐒𝐭𝐲𝐥𝐢𝐬𝐡 𝐓𝐞𝐱𝐭"));
    }
}
