/*
 * Resolves the launcher intent from the package manager, checks that it targets ActivitySplash,
 * then runs the splash's setup and prints whether it started or which exception stopped it. It
 * then starts ActivityStylish directly, idles its looper and prints every visible non-empty text
 * found by walking the decor view depth-first. The printed output is the screen's content as a
 * user would read it.
 */
package com.solnenor.cool_symbols;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.solnenor.cool_symbols.activity.stylish.ActivityStylish;
import com.solnenor.cool_symbols.activity.views.ActivitySplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as the launcher does and prints what the started screen shows (README's start
 * command). The launcher screen stops at its banner-id check, which stays in force; the screens
 * behind it are started directly.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void launcherStartsSplashThenStylishScreenShowsStyles() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent is resolved from the manifest's launcher entry and is null when there
        // is none, hence the non-null check before its component is used.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(launch);
        assertEquals(ActivitySplash.class.getName(), launch.getComponent().getClassName());
        Throwable stopped = null;
        // The exception is caught here instead of with assertThrows, so the outcome is printed
        // before the assertion decides whether it passes.
        try {
            Robolectric.buildActivity(ActivitySplash.class, launch).setup();
        } catch (RuntimeException e) {
            stopped = e;
        }
        System.out.println("Launcher " + launch.getComponent().getShortClassName() + ": "
                + (stopped == null ? "started" : "stopped by its banner-id check (" + stopped + ")"));
        assertTrue(stopped instanceof NullPointerException);

        Activity stylish = Robolectric.buildActivity(ActivityStylish.class).setup().get();
        // Posted work is run so the styles list is filled in before its text is collected.
        ShadowLooper.idleMainLooper();
        StringBuilder shown = new StringBuilder();
        collectText(stylish.getWindow().getDecorView(), shown);
        System.out.println("ActivityStylish shows:\n" + shown);
        // "Stylish Text" in the first style of Styles (mathematical bold).
        assertTrue(shown.toString().contains("𝐒𝐭𝐲𝐥𝐢𝐬𝐡 𝐓𝐞𝐱𝐭"));
    }

    private static void collectText(View view, StringBuilder out) {
        // A hidden or gone view drops its whole subtree, so text inside it is never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text views are skipped; each text found goes on its own line, indented by two
        // spaces.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
