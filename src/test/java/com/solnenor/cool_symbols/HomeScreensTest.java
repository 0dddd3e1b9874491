/*
 * Robolectric tests that drive the application object, the splash, the home screen, the help
 * screen and the toast helper through the calls the platform would make, then read back the night
 * mode, started intents, view visibility and toast views. Tests that need the home screen past its
 * package check build it with mainBehindCheck, which inflates the binding and calls
 * setupNavigation, setupBanner and setupInterstitial without ever running onCreate. assertOpens
 * and thrownIn are shared helpers for started intents and stack frames. The default night mode is
 * static state in AppCompatDelegate, so resetNightMode puts it back after every test so no theme
 * carries over into the next one.
 */
package com.solnenor.cool_symbols;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.Window;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;

import app.shortcut.ui.ShortcutFragment;
import app.toast.ToastHelper;
import app.ui.binding.MainBinding;
import app.util.PreferenceApp;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.tabs.TabLayout;
import com.sdsmdg.tastytoast.ConfusingToastView;
import com.sdsmdg.tastytoast.DefaultToastView;
import com.sdsmdg.tastytoast.ErrorToastView;
import com.sdsmdg.tastytoast.InfoToastView;
import com.sdsmdg.tastytoast.SuccessToastView;
import com.sdsmdg.tastytoast.WarningToastView;
import com.solnenor.cool_symbols.activity.characters.ActivityCategories;
import com.solnenor.cool_symbols.activity.help.ActivityHelp;
import com.solnenor.cool_symbols.activity.stylish.ActivityArt;
import com.solnenor.cool_symbols.activity.stylish.ActivityStylish;
import com.solnenor.cool_symbols.activity.tools.ActivityTools;
import com.solnenor.cool_symbols.activity.views.ActivitySettings;
import com.solnenor.cool_symbols.activity.views.ActivitySplash;
import com.solnenor.cool_symbols.pro.floating.stylish.FloatingStylishOpenShortCutActivity;
import com.solnenor.cool_symbols.utils.ThisApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * App start (ThisApp), the launcher splash and the home screen with their encoded checks in force,
 * the help screen and the styled toasts. Where a check stops a screen, its jobs are run from the
 * code after the check.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    /**
     * The Robolectric application object; the casts to ThisApp below succeed only because it is
     * the manifest's application class.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void resetNightMode() {
        // Without this reset, the mode set by one theme test would still be the default when the
        // next test starts.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void appStartAppliesStoredTheme() {
        // Choice 2 is stored first because ThisApp.onCreate reads the preference and turns it into
        // the default night mode; the next test's table maps 2 to MODE_NIGHT_YES.
        new PreferenceApp(context).setDarkTheme(2);
        ((ThisApp) context).onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void eachStoredThemeChoiceMapsToItsNightMode() {
        // The array index is the stored choice: 0 follows the system, 1 forces day, 2 forces night
        // and 3 follows the time of day.
        int[] modes = {AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.MODE_NIGHT_NO,
                AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.MODE_NIGHT_AUTO_TIME};
        PreferenceApp prefs = new PreferenceApp(context);
        // Each round stores a choice and then reruns app start, so every mapping is checked
        // through the same path the app takes at launch.
        for (int choice = 0; choice < modes.length; choice++) {
            prefs.setDarkTheme(choice);
            ((ThisApp) context).onCreate();
            assertEquals("choice " + choice, modes[choice], AppCompatDelegate.getDefaultNightMode());
        }
        prefs.setDarkTheme(7); // out of range: the mode stays
        ((ThisApp) context).onCreate();
        // The loop ends on choice 3, so AUTO_TIME is what is left over; choice 7 leaves it as it
        // was instead of resetting it.
        assertEquals(AppCompatDelegate.MODE_NIGHT_AUTO_TIME, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void splashStopsAtItsBannerIdCheckAfterAProgressStep() {
        // setup runs create, start and resume in order, so the exception surfaces from whichever
        // of these reaches the check.
        ActivityController<ActivitySplash> controller = Robolectric.buildActivity(ActivitySplash.class);
        NullPointerException stop = assertThrows(NullPointerException.class, controller::setup);
        // The frame check proves the NullPointerException came from updateProgress itself and not
        // from some unrelated part of startup.
        assertTrue(thrownIn(stop, ActivitySplash.class, "updateProgress"));
        ActivitySplash splash = controller.get();
        // One progress step ran before the throw and left the bar at 2, and the splash started no
        // next screen.
        assertEquals(2, splash.binding.progressBar.getProgress());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // A step past the bar's max wraps to 0 (set before the check).
        splash.binding.progressBar.setProgress(100);
        assertThrows(NullPointerException.class, splash::updateProgress);
        // For example, the bar is set to 100 and the next step overshoots its max, so it reads 0
        // even though the call then throws.
        assertEquals(0, splash.binding.progressBar.getProgress());
    }

    @Test
    public void splashOpensMainAfter813MsAndFinishes() throws Exception {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).get();
        long start = System.nanoTime();
        // The test polls in real time and never idles the main looper, so the start of
        // ActivityMain has to arrive without the test pumping that looper.
        splash.scheduleMainActivity();
        Intent next = null;
        // The loop polls every 10 ms and gives up after 5 seconds; if nothing is started by then,
        // next stays null and the test fails.
        while (next == null && System.nanoTime() - start < 5_000_000_000L) {
            Thread.sleep(10);
            next = shadowOf(splash).getNextStartedActivity();
        }
        // Requiring 800 ms or more leaves a small margin under the 813 ms delay for timer jitter.
        assertTrue((System.nanoTime() - start) / 1_000_000 >= 800);
        assertEquals(ActivityMain.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainStopsAtItsPackageCheck() {
        // A full setup runs onCreate, which throws before the home screen is usable; the frame
        // check places the throw in Utils.checkPackageName.
        NullPointerException stop = assertThrows(NullPointerException.class,
                () -> Robolectric.buildActivity(ActivityMain.class).setup());
        assertTrue(thrownIn(stop, app.util.Utils.class, "checkPackageName"));
    }

    @Test
    public void mainButtonsOpenTheirScreens() {
        ActivityMain main = mainBehindCheck();
        // The stylish and floating buttons send no "Toolbar" extra, so null is expected for them;
        // the other buttons send their screen's title string.
        assertOpens(main, main.mainBinding.contentTop.stylish, ActivityStylish.class, null);
        assertOpens(main, main.mainBinding.contentTop.art, ActivityArt.class, main.getString(R.string.art));
        assertOpens(main, main.mainBinding.contentTop.characters, ActivityCategories.class,
                main.getString(R.string.characters));
        assertOpens(main, main.mainBinding.contentTop.tools, ActivityTools.class, main.getString(R.string.txt_tools));
        assertOpens(main, main.mainBinding.contentTop.floating, FloatingStylishOpenShortCutActivity.class, null);
        // None of the five buttons finishes the home screen.
        assertFalse(main.isFinishing());
    }

    @Test
    public void mainOfflineShowsImageInsteadOfBanner() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network before mainBehindCheck matters because setupBanner reads the
        // connection while it runs.
        shadowOf(cm).setActiveNetworkInfo(null);
        ActivityMain main = mainBehindCheck();
        assertEquals(View.GONE, main.mainBinding.adBanner.adContainerView.getVisibility());
        assertEquals(View.VISIBLE, main.mainBinding.mainImage.getVisibility());
    }

    @Test
    public void mainOnlineShowsBannerUntilItsLoadFails() {
        ActivityMain main = mainBehindCheck();
        // With Robolectric's default connected network, setupBanner shows the container and adds
        // bannerAd as its first child.
        assertEquals(View.VISIBLE, main.mainBinding.adBanner.adContainerView.getVisibility());
        assertEquals(View.GONE, main.mainBinding.mainImage.getVisibility());
        assertSame(main.bannerAd, main.mainBinding.adBanner.adContainerView.getChildAt(0));
        // Running the pending main-looper work delivers the banner callbacks; after that the
        // container is hidden and the image is back.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, main.mainBinding.adBanner.adContainerView.getVisibility());
        assertEquals(View.VISIBLE, main.mainBinding.mainImage.getVisibility());
    }

    @Test
    public void mainMenuOpensSettingsAndClosesHomeInfoIconOpensHelp() {
        ActivityMain main = mainBehindCheck();
        // The home item, shown as the info icon, opens help and leaves the home screen open.
        shadowOf(main).clickMenuItem(android.R.id.home);
        assertEquals(ActivityHelp.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(main.isFinishing());

        // The PopupMenu only supplies an empty Menu for onCreateOptionsMenu to inflate, so
        // action_settings can be found and passed in as the selected item.
        PopupMenu popup = new PopupMenu(main, main.mainBinding.getRoot());
        assertTrue(main.onCreateOptionsMenu(popup.getMenu()));
        main.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, popup.getMenu().findItem(R.id.action_settings));
        assertEquals(ActivitySettings.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Choosing settings both starts ActivitySettings and finishes the home screen.
        assertTrue(main.isFinishing());
    }

    @Test
    public void mainBackPromptsWithRateDialogOrExitToastSecondBackFinishes() {
        ActivityMain main = mainBehindCheck();
        boolean sawDialog = false;
        boolean sawToast = false;
        // Whether a press shows the rate dialog or the exit toast varies from press to press, so
        // the loop presses up to 200 times until both outcomes have been seen.
        for (int i = 0; i < 200 && !(sawDialog && sawToast); i++) {
            // Clearing the toast record means the count below only covers this one press.
            ShadowToast.reset();
            main.lastBackPressTime = 0; // more than 3 s since the last prompt
            main.onBackPressed();
            assertFalse(main.isFinishing());
            if (main.rateDialog != null) {
                assertTrue(main.rateDialog.isShowing());
                assertEquals(0, ShadowToast.shownToastCount());
                sawDialog = true;
                main.rateDialog.dismiss();
                // rateDialog is cleared to null only after the main looper runs the dismiss
                // handling.
                ShadowLooper.idleMainLooper();
                assertNull(main.rateDialog);
            } else {
                TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
                assertEquals(main.getString(R.string.exit), text.getText().toString());
                sawToast = true;
            }
        }
        assertTrue(sawDialog && sawToast);
        // The loop's last press set lastBackPressTime to now, so this press falls within the 3 s
        // window and finishes the screen.
        main.onBackPressed(); // within 3 s
        assertTrue(main.isFinishing());
    }

    @Test
    public void rateDialogRateOpensStoreExitFinishesAndRecordsFlag() {
        ActivityMain main = mainBehindCheck();
        main.showRateDialog();
        // Tapping rate opens the store page for this package id but does not yet set the
        // first-dialog flag.
        main.rateView.findViewById(R.id.rate).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
        assertFalse(main.appSettings.isFirstDialogShown());
        main.rateView.findViewById(R.id.exit).performClick();
        assertTrue(main.isFinishing());
        // A fresh PreferenceApp reads the stored value, which proves that tapping exit saved the
        // flag instead of only changing it in memory.
        assertTrue(new PreferenceApp(context).isFirstDialogShown());
    }

    @Test
    public void helpShowsTwoTabsAndFloatingTabButtonOpensBubble() {
        ActivityHelp help = Robolectric.buildActivity(ActivityHelp.class).setup().get();
        // The looper is idled so the pager attaches its fragments and the tabs get their titles
        // before they are read.
        ShadowLooper.idleMainLooper();
        TabLayout tabs = help.binding.tabLayout;
        assertEquals(2, tabs.getTabCount());
        assertEquals(help.getString(R.string.context_menu), tabs.getTabAt(0).getText());
        assertEquals(help.getString(R.string.floting_bubble), tabs.getTabAt(1).getText());

        tabs.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        assertEquals(1, help.binding.viewPager.getCurrentItem());
        // Index 1 of the fragment list is assumed to be the second page, the floating-bubble tab,
        // in the same order as the pages.
        ShortcutFragment floating = (ShortcutFragment) help.getSupportFragmentManager().getFragments().get(1);
        floating.binding.active.performClick();
        assertEquals(FloatingStylishOpenShortCutActivity.class.getName(),
                shadowOf(help).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachToastStyleShowsItsLayoutIconAndMessage() {
        Class<?>[] icons = {SuccessToastView.class, WarningToastView.class, ErrorToastView.class,
                InfoToastView.class, DefaultToastView.class, ConfusingToastView.class};
        int[] iconIds = {R.id.successView, R.id.warningView, R.id.errorView, R.id.infoView,
                R.id.defaultView, R.id.confusingView};
        // Styles run from 1 to 6, and the arrays are read at style - 1; for example, style 3 must
        // show an ErrorToastView at R.id.errorView.
        for (int style = 1; style <= 6; style++) {
            Toast toast = ToastHelper.makeToast(context, "message " + style, Toast.LENGTH_LONG, style);
            // makeToast also shows the toast, so the toast it returns must be the latest toast
            // shown.
            assertSame(toast, ShadowToast.getLatestToast());
            assertEquals(Toast.LENGTH_LONG, toast.getDuration());
            View view = toast.getView();
            TextView message = view.findViewById(R.id.toastMessage);
            assertEquals("message " + style, message.getText().toString());
            assertTrue("style " + style, icons[style - 1].isInstance(view.findViewById(iconIds[style - 1])));
        }
    }

    /** ActivityMain built without create; its fields and the steps after the check as onCreate does. */
    private static ActivityMain mainBehindCheck() {
        // get() builds the activity without calling onCreate, so the package check never runs.
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).get();
        main.mainBinding = MainBinding.inflate(main.getLayoutInflater());
        main.setContentView(main.mainBinding.getRoot());
        main.appSettings = new PreferenceApp(main);
        main.mainBinding.toolbar.titleText.setText("");
        // The order matters: navigation, banner and interstitial all need the binding set just
        // above, and setupBanner reads the connection at this point.
        main.setupNavigation();
        main.setupBanner();
        main.setupInterstitial();
        return main;
    }

    /**
     * The wrapped child view is clicked, not the ripple layout, and only the next started intent
     * is read; a null toolbar means the intent must carry no "Toolbar" extra.
     */
    private static void assertOpens(Activity from, MaterialRippleLayout button, Class<?> screen, String toolbar) {
        button.getChildView().performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(toolbar, intent.getStringExtra("Toolbar"));
    }

    private static boolean thrownIn(Throwable t, Class<?> type, String method) {
        // Only the top three frames are searched, so a match needs the throw to come from the
        // named method or at most two calls below it.
        return Arrays.stream(t.getStackTrace()).limit(3).anyMatch(
                e -> e.getClassName().equals(type.getName()) && e.getMethodName().equals(method));
    }
}
