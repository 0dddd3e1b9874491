/*
 * Checks the text-selection menu entry. start() builds the ACTION_PROCESS_TEXT intent and resolves
 * it through the package manager, proving the manifest routes it to ActivityStylishProcessText,
 * then launches that activity with the selected text. The activity hosts a StyleFragment in
 * R.id.content, and row() and rows() bind its StyleAdapter by hand to read each style's title. A
 * row tap must return the styled text as the activity result, Up must cancel, and a missing text
 * must finish before any layout is bound.
 */
package com.solnenor.cool_symbols.pro.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.FrameLayout;

import com.solnenor.cool_symbols.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.ui.adapter2.StyleAdapter;
import app.ui.fragment.StyleFragment;

/** The text-selection menu entry (issue #7). */
@RunWith(RobolectricTestRunner.class)
public class ActivityStylishProcessTextTest {

    /** The intent as Android sends it for ACTION_PROCESS_TEXT, resolved through the manifest. */
    private static ActivityController<ActivityStylishProcessText> start(CharSequence selected) {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain");
        // Exactly one activity in the app may answer a text/plain ACTION_PROCESS_TEXT, and it must
        // be this one; the class name for the launch is then taken from that match.
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(intent, 0);
        assertEquals(1, found.size());
        assertEquals(ActivityStylishProcessText.class.getName(), found.get(0).activityInfo.name);
        intent.setClassName(context, found.get(0).activityInfo.name);
        // A null selection leaves the extra out entirely, unlike an empty string, which is sent
        // and tested separately.
        if (selected != null) {
            intent.putExtra(Intent.EXTRA_PROCESS_TEXT, selected);
        }
        ActivityController<ActivityStylishProcessText> controller =
                Robolectric.buildActivity(ActivityStylishProcessText.class, intent).setup();
        // Drains posted main-thread work so the fragment and its list are ready before rows are
        // read.
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private static StyleAdapter.StyleViewHolder row(Activity activity, int position) {
        StyleFragment fragment = (StyleFragment) ((ActivityStylishProcessText) activity)
                .getSupportFragmentManager().findFragmentById(R.id.content);
        StyleAdapter adapter = (StyleAdapter) fragment.binding.recyclerView.getAdapter();
        // Bound by hand against a throwaway parent so titles can be read without the RecyclerView
        // laying out its rows.
        StyleAdapter.StyleViewHolder holder = adapter.onCreateViewHolder(
                new FrameLayout(activity), adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    private static List<String> rows(Activity activity) {
        StyleFragment fragment = (StyleFragment) ((ActivityStylishProcessText) activity)
                .getSupportFragmentManager().findFragmentById(R.id.content);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < fragment.binding.recyclerView.getAdapter().getItemCount(); i++) {
            shown.add(row(activity, i).titleView.getText().toString());
        }
        return shown;
    }

    private static int styleCount(Context context) {
        // One row per entry of the two style arrays together, which is the row count every
        // non-missing selection must produce.
        return context.getResources().getStringArray(R.array.Styles_21).length
                + context.getResources().getStringArray(R.array.Styles).length;
    }

    @Test
    public void selectedTextIsListedInEveryStyleAndRowTapReturnsIt() {
        Activity activity = start("hello").get();
        List<String> shown = rows(activity);
        assertEquals(styleCount(activity), shown.size());
        // A set of the same size means no two styles render the selection identically.
        assertEquals(shown.size(), new HashSet<>(shown).size());
        // No row may show the plain input, so every style changes this lower-case word.
        assertFalse(shown.contains("hello"));
        assertEquals("🄷🄴🄻🄻🄾", shown.get(0));
        assertTrue(shown.contains("𝐡𝐞𝐥𝐥𝐨"));
        assertTrue(shown.contains("ʜᴇʟʟᴏ"));

        // A view made anew for the same fragment lists the styles again.
        StyleFragment fragment = (StyleFragment) ((ActivityStylishProcessText) activity)
                .getSupportFragmentManager().findFragmentById(R.id.content);
        ((ActivityStylishProcessText) activity).getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        ((ActivityStylishProcessText) activity).getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        // Detaching and reattaching destroys and recreates the fragment's view; the new list must
        // match the old one item for item, neither empty nor doubled.
        assertEquals(shown, rows(activity));

        // Tapping row 5 must finish the activity with RESULT_OK and that row's text in
        // EXTRA_PROCESS_TEXT, which the calling app uses in place of the selection.
        row(activity, 5).parentView.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(shown.get(5), shadowOf(activity).getResultIntent()
                .getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT).toString());
    }

    @Test
    public void withoutTextFinishesAtOnce() {
        Activity activity = start(null).get();
        assertTrue(activity.isFinishing());
        // A null binding shows the activity finished before inflating its layout.
        assertNull(((ActivityStylishProcessText) activity).binding);
    }

    @Test
    public void homeFinishesWithoutResult() {
        Activity activity = start("hello").get();
        // clickMenuItem returns true only when the activity handled the item.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
        // Up leaves RESULT_CANCELED and no result intent, so the calling app keeps its original
        // text.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void onlyLettersAreStyledAndEmptySelectionShowsSample() {
        List<String> kept = rows(start("a-1 Z!").get());
        assertTrue(kept.contains("𝐚-1 𝐙!"));
        // Only letters change: in a-1 Z! the digit, hyphen, space and punctuation stay as they are
        // in both the bold and the circled styles.
        assertTrue(kept.contains("ⓐ-1 Ⓩ!"));

        // An empty but present selection does not finish the activity; it lists every style, each
        // showing the sample phrase.
        List<String> sample = rows(start("").get());
        assertEquals(styleCount(RuntimeEnvironment.getApplication()), sample.size());
        assertTrue(sample.contains("𝐒𝐭𝐲𝐥𝐢𝐬𝐡 𝐓𝐞𝐱𝐭"));
    }
}
