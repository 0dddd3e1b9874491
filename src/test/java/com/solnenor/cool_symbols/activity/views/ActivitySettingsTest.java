/*
 * Drives ActivitySettings under Robolectric. Each test starts a fresh activity with start(),
 * clicks rows on its binding, and checks the dialogs, stored preferences, toasts and started
 * intents that result. Dialogs are read through ShadowDialog.getLatestDialog and toasts through
 * ShadowToast plus toastText(). Started activities come from the shadow's queue, which
 * getNextStartedActivity drains one intent at a time. chosen() unwraps chooser intents, and
 * assertReturnedToMain covers both back and Up. Night mode is process-wide, so resetNightMode
 * restores it after every test.
 */
package com.solnenor.cool_symbols.activity.views;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import app.util.PreferenceApp;

import com.solnenor.cool_symbols.ActivityMain;
import com.solnenor.cool_symbols.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** ActivitySettings row by row, and the privacy page it opens. */
@RunWith(RobolectricTestRunner.class)
public class ActivitySettingsTest {

    /**
     * The Robolectric application context, so a PreferenceApp built on it reads and writes the
     * same preferences as the activity under test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void resetNightMode() {
        // AppCompatDelegate's default night mode is static and lasts across tests in the same
        // process; the theme test leaves it at MODE_NIGHT_YES, so it is set back to follow-system
        // after each test.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void themeRowPicksStoresShowsAndAppliesTheme() {
        // Stored before start() so the activity finds index 1 when it builds its rows; the label
        // must then show the second name of R.array.themes.
        new PreferenceApp(context).setDarkTheme(1);
        ActivitySettings settings = start();
        String[] names = settings.getResources().getStringArray(R.array.themes);
        assertEquals(names[1], settings.binding.txtTheme.getText().toString());

        settings.binding.lyTheme.performClick();
        // The theme row opens a single-choice AlertDialog with one item per theme name, and the
        // stored index 1 is already checked.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = picker.getListView();
        assertEquals(names.length, list.getCount());
        assertEquals(1, list.getCheckedItemPosition());
        // Picking index 2 must close the picker, store 2, relabel the row with names[2] and switch
        // the app-wide night mode to MODE_NIGHT_YES.
        shadowOf(list).performItemClick(2);
        assertFalse(picker.isShowing());
        assertEquals(2, new PreferenceApp(context).getDarkTheme());
        assertEquals(names[2], settings.binding.txtTheme.getText().toString());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void versionRowShowsVersion() {
        ActivitySettings settings = start();
        // The label must be the version string, one space, then three dot-separated numbers, for
        // instance the label followed by 2.10.0; a two-part version name fails the match.
        assertTrue(settings.binding.txtVersion.getText().toString()
                .matches(settings.getString(R.string.version) + " \\d+\\.\\d+\\.\\d+"));
    }

    @Test
    public void aboutShowsVersionAndCloses() {
        ActivitySettings settings = start();
        settings.binding.lyAbout.performClick();
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        TextView version = about.findViewById(R.id.tv_version);
        // The about dialog must show exactly the text of the settings version row, and its close
        // button must dismiss it.
        assertEquals(settings.binding.txtVersion.getText().toString(), version.getText().toString());
        about.findViewById(R.id.bt_close).performClick();
        assertFalse(about.isShowing());
    }

    @Test
    public void mailNeedsSubjectAndMessageThenOffersEmailWithDeviceBlock() {
        ActivitySettings settings = start();
        settings.binding.lyMail.performClick();
        Dialog mail = ShadowDialog.getLatestDialog();
        EditText subject = mail.findViewById(R.id.mail_sub);
        EditText message = mail.findViewById(R.id.mail_msg);
        View send = mail.findViewById(R.id.bt_submit);
        // Each pair is subject then message: both empty, message empty, subject empty; every case
        // must be refused the same way.
        String[][] emptyCases = {{"", ""}, {"Hello", ""}, {"", "Body"}};
        for (String[] fields : emptyCases) {
            // Cleared on each pass so toastText reads the toast raised by this click, not one left
            // over from an earlier pass.
            ShadowToast.reset();
            subject.setText(fields[0]);
            message.setText(fields[1]);
            send.performClick();
            assertEquals(settings.getString(R.string.isEmpty), toastText());
            assertTrue(mail.isShowing());
            // getNextStartedActivity removes what it returns, so null here means the refused click
            // started nothing.
            assertNull(shadowOf(settings).getNextStartedActivity());
        }

        subject.setText("Hello");
        message.setText("Body");
        send.performClick();
        // The mail goes out through a chooser; chosen() checks the wrapper and hands back the
        // inner ACTION_SEND intent.
        Intent email = chosen(shadowOf(settings).getNextStartedActivity());
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("message/rfc822", email.getType());
        assertArrayEquals(new String[] {settings.getString(R.string.Email)},
                email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Hello", email.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = email.getStringExtra(Intent.EXTRA_TEXT);
        // The body is the typed message, a blank line and a run of underscores, then a device
        // block holding the Android release and ending with the app name; the text is passed as
        // the assertion message so a failure prints it.
        assertTrue(text, text.startsWith("Body\n\n____"));
        assertTrue(text, text.contains("Android Version : " + android.os.Build.VERSION.RELEASE));
        assertTrue(text, text.endsWith("App Name: " + settings.getString(R.string.app_name)));
        assertFalse(mail.isShowing());
    }

    @Test
    public void shareAndRateOpenOnlineAndToastOffline() {
        ActivitySettings settings = start();
        // Both rows work while Robolectric reports its default connected network. Share sends text
        // ending in the store link for this package, and rate opens a market: URI directly, with
        // no chooser.
        settings.binding.lyShare.performClick();
        Intent share = chosen(shadowOf(settings).getNextStartedActivity());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                "http://play.google.com/store/apps/details?id=" + settings.getPackageName()));
        settings.binding.lyRate.performClick();
        assertEquals("market://details?id=" + settings.getPackageName(),
                shadowOf(settings).getNextStartedActivity().getDataString());

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline for the clicks that follow, so each
        // row must toast noCnx and start nothing.
        shadowOf(cm).setActiveNetworkInfo(null);
        for (View row : new View[] {settings.binding.lyShare, settings.binding.lyRate}) {
            ShadowToast.reset();
            row.performClick();
            assertEquals(settings.getString(R.string.noCnx), toastText());
            assertNull(shadowOf(settings).getNextStartedActivity());
        }
    }

    @Test
    public void policyRowOpensPrivacyWhichLoadsBundledPage() throws Exception {
        ActivitySettings settings = start();
        settings.binding.lyPolicy.performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(ActivityPrivacy.class.getName(), intent.getComponent().getClassName());

        ActivityPrivacy privacy = Robolectric.buildActivity(ActivityPrivacy.class, intent).setup().get();
        assertEquals(privacy.getString(R.string.policy), privacy.binding.toolbar.titleText.getText().toString());
        // The privacy screen takes its title from R.string.policy and loads a page bundled in the
        // app's assets rather than a remote URL.
        assertEquals("file:///android_asset/privacy/index.html", shadowOf(privacy.binding.webView).getLastLoadedUrl());
        // Opening the asset throws IOException if the file is missing from the assets, which is
        // why the test declares throws; the stream is closed at once.
        privacy.getAssets().open("privacy/index.html").close();
        // Up on the privacy screen must finish it.
        shadowOf(privacy).clickMenuItem(android.R.id.home);
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void consentRowHiddenAsTheConsentAnswerPlacesUserOutsideEea() {
        ActivitySettings settings = start();
        // With the consent answer placing the user outside the EEA, the consent card stays GONE,
        // keeps its message text, and its config button gets no click listener.
        assertEquals(View.GONE, settings.binding.gdprCard.getVisibility());
        assertEquals(settings.getString(R.string.gdpr_msg), settings.binding.msgGdpr.getText().toString());
        assertFalse(settings.binding.gdprConfig.hasOnClickListeners());
    }

    @Test
    public void backAndHomeReturnToMain() {
        ActivitySettings settings = start();
        // Back is called directly, not sent as a key event.
        settings.onBackPressed();
        assertReturnedToMain(settings);

        // The first activity is already finishing, so a fresh one is started to test Up on its
        // own.
        settings = start();
        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertReturnedToMain(settings);
    }

    /**
     * setup() takes the activity through create, start, post-create, resume and visible, so the
     * binding and its listeners exist on return.
     */
    private static ActivitySettings start() {
        return Robolectric.buildActivity(ActivitySettings.class).setup().get();
    }

    private static void assertReturnedToMain(ActivitySettings settings) {
        Intent home = shadowOf(settings).getNextStartedActivity();
        assertEquals(ActivityMain.class.getName(), home.getComponent().getClassName());
        // The flag is tested by mask because other flags may be set alongside CLEAR_TOP.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(settings.isFinishing());
    }

    /**
     * Fails unless the intent is an ACTION_CHOOSER wrapper, then returns the EXTRA_INTENT it
     * carries.
     */
    private static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static String toastText() {
        // Reads the TextView with id text inside the latest toast's view; if no toast was shown
        // since the last reset, there is no toast to read and the call fails.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }
}
