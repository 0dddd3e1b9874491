/*
 * Drives ActivityArt through its start intent, edit text, list rows, symbols bottom sheet, back
 * presses and network changes, then checks the list, clipboard, share intents, toasts and sheet
 * state. The public static helpers row, texts, clip and toastText are also used by CharactersTest.
 * awaitList and settle poll with a bounded number of rounds, because the typed list arrives from
 * an AsyncTask and the sheet changes state through posted work.
 */
package com.solnenor.cool_symbols.activity.stylish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.solnenor.cool_symbols.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.model.StyleHolder;
import app.toast.ToastIds;

/** ActivityArt as ActivityMain starts it: frames, copy/share, symbols sheet, back, banner. */
@RunWith(RobolectricTestRunner.class)
public class ActivityArtTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private ActivityController<ActivityArt> controller() {
        Intent intent = new Intent(context, ActivityArt.class)
                .putExtra("Toolbar", context.getString(R.string.art))
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return Robolectric.buildActivity(ActivityArt.class, intent).setup();
    }

    /**
     * Idling runs the posted work that fills the first list, before any test reads it.
     */
    private ActivityArt start() {
        ActivityArt art = controller().get();
        ShadowLooper.idleMainLooper();
        return art;
    }

    /** Binds row i of the recycler's current adapter and returns its item view. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static View row(RecyclerView recycler, int i) {
        // A new holder is created and bound for every call instead of reading laid-out children,
        // so any position works even if it is off screen, and clicks go to the listeners the
        // adapter set on that fresh view.
        RecyclerView.Adapter adapter = recycler.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(recycler, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    public static List<String> texts(RecyclerView recycler, int textId) {
        List<String> out = new ArrayList<>();
        // texts calls row once per position, so every call binds every item of the adapter again.
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(recycler, i).findViewById(textId)).getText().toString());
        }
        return out;
    }

    /** The typed list arrives through an AsyncTask; waits until the shown list is the expected one. */
    private static void awaitList(ActivityArt art, List<String> expected) throws InterruptedException {
        // The loop polls the adapter's values for up to about 2 s (200 rounds of 10 ms); after it,
        // the assertion compares the bound views, so a timeout fails with both lists shown.
        for (int i = 0; i < 200 && !expected.equals(art.artAdapter.values); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(expected, texts(art.binding.recyclerView, R.id.text));
    }

    public static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    public static String toastText() {
        // The id comes from ToastIds because the toast layout's views are looked up through that
        // class.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(ToastIds.toastMessage))
                .getText().toString();
    }

    private static void settle(ActivityArt art, int state) {
        // Up to 50 rounds of 20 ms of looper time, about 1 s in all, are allowed for the sheet to
        // reach the state.
        for (int i = 0; i < 50 && art.sheetBehavior.getState() != state; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        assertEquals(state, art.sheetBehavior.getState());
    }

    @Test
    public void listShowsEveryFrameAroundPlaceholderAndTypedText() throws Exception {
        ActivityController<ActivityArt> controller = controller();
        ActivityArt art = controller.get();
        ShadowLooper.idleMainLooper();
        assertEquals("Text Art", art.binding.toolbar.titleText.getText().toString());
        // The frames built around "-" are what the list shows while the edit text is empty.
        List<String> placeholder = art.buildArtVariants("-");
        assertEquals(placeholder, texts(art.binding.recyclerView, R.id.text));
        // The number column is 1-based, so the first frame shows "1".
        assertEquals("1", ((TextView) row(art.binding.recyclerView, 0).findViewById(R.id.id)).getText());

        // Two keystrokes: the list ends with the last text typed, in every frame.
        art.binding.editText.append("H");
        art.binding.editText.append("i");
        awaitList(art, art.buildArtVariants("Hi"));
        for (String frame : texts(art.binding.recyclerView, R.id.text)) {
            // Every frame must hold the typed text with a space on each side.
            assertTrue(frame, frame.contains(" Hi "));
        }

        art.binding.editText.setText("");
        awaitList(art, placeholder);

        // A list that arrives after the screen is destroyed is dropped.
        List<Runnable> pending = new ArrayList<>();
        // The executor now collects the AsyncTask's background work instead of running it, so the
        // list for "Yo" is held back until after the screen is destroyed.
        ShadowPausedAsyncTask.overrideExecutor(pending::add);
        art.binding.editText.setText("Yo");
        controller.pause().stop().destroy();
        // The held work runs and the looper delivers its result; the binding is null after
        // destroy, and the late result updates nothing and does not crash.
        pending.get(0).run();
        ShadowLooper.idleMainLooper();
        assertNull(art.binding);
    }

    @Test
    public void rowTapAndCopyButtonCopyTheFrameAndShareOffersIt() throws Exception {
        ActivityArt art = start();
        art.binding.editText.setText("Hi");
        List<String> frames = art.buildArtVariants("Hi");
        awaitList(art, frames);

        // Rows 2, 5 and 7 are different positions, so each check proves the action used its own
        // row's frame.
        row(art.binding.recyclerView, 2).findViewById(R.id.ly_parent).performClick();
        assertEquals(frames.get(2), clip());
        assertEquals(context.getString(R.string.copied), toastText());

        row(art.binding.recyclerView, 5).findViewById(R.id.copy).performClick();
        assertEquals(frames.get(5), clip());

        row(art.binding.recyclerView, 7).findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(art).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(frames.get(7), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void symbolsSheetOpensShowsEachCategoryInsertsAtCursorDeletesAndCloses() throws Exception {
        ActivityArt art = start();
        // The sheet starts collapsed, and the symbols button toggles it open.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, art.sheetBehavior.getState());
        art.binding.symbolsButton.performClick();
        settle(art, BottomSheetBehavior.STATE_EXPANDED);

        RecyclerView grid = art.binding.sheetSymbols.recyclerView;
        // The 13 radio buttons r1 to r13 are found by resource name; each is labelled with its
        // number, and choosing it fills the grid with symbolRepository.getSymbols(n).
        for (int n = 1; n <= 13; n++) {
            RadioButton radio = art.findViewById(
                    context.getResources().getIdentifier("r" + n, "id", context.getPackageName()));
            assertEquals(String.valueOf(n), radio.getText().toString());
            radio.performClick();
            assertTrue(radio.isChecked());
            List<String> expected = new ArrayList<>();
            for (StyleHolder s : art.symbolRepository.getSymbols(n)) {
                expected.add(s.getLabel());
            }
            assertFalse(expected.isEmpty());
            assertEquals("category " + n, expected, texts(grid, R.id.Symbols));
        }

        art.binding.editText.setText("ab");
        // The cursor is placed between "a" and "b", so the tapped symbol is inserted at position
        // 1.
        art.binding.editText.setSelection(1);
        String symbol = texts(grid, R.id.Symbols).get(0);
        row(grid, 0).findViewById(R.id.lyt_parent).performClick();
        assertEquals("a" + symbol + "b", art.binding.editText.getText().toString());

        // The back-delete button takes off the trailing "b", and the delete button then clears all
        // the text, which brings back the placeholder frames.
        art.binding.sheetSymbols.backDeleteButton.performClick();
        assertEquals("a" + symbol, art.binding.editText.getText().toString());
        art.binding.sheetSymbols.deleteButton.performClick();
        assertEquals("", art.binding.editText.getText().toString());
        awaitList(art, art.buildArtVariants("-"));

        // The button collapses the open sheet and expands it again, and a tap on the edit text
        // also collapses it.
        art.binding.symbolsButton.performClick();
        settle(art, BottomSheetBehavior.STATE_COLLAPSED);
        art.binding.symbolsButton.performClick();
        settle(art, BottomSheetBehavior.STATE_EXPANDED);
        art.binding.editText.performClick();
        settle(art, BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Test
    public void firstBackShowsInfoToastAndClosesSheetSecondBackWithinTwoSecondsFinishes() {
        ActivityArt art = start();
        art.binding.symbolsButton.performClick();
        settle(art, BottomSheetBehavior.STATE_EXPANDED);

        // The first press shows an info-style toast and collapses the sheet, without finishing the
        // screen.
        art.onBackPressed();
        assertEquals(context.getString(R.string.double_exit), toastText());
        assertNotNull(ShadowToast.getLatestToast().getView().findViewById(ToastIds.infoView));
        settle(art, BottomSheetBehavior.STATE_COLLAPSED);
        assertFalse(art.isFinishing());

        // A second press after the window is a new first press.
        art.exitTime = System.currentTimeMillis() - 2500;
        // A press 2.5 s after the last one is outside the 2 s window, so it only prompts again.
        art.onBackPressed();
        assertFalse(art.isFinishing());

        // This press comes within 2 s of the one before it, so the screen finishes.
        art.onBackPressed();
        assertTrue(art.isFinishing());
    }

    @Test
    public void noAdIsServedAndTheBannerContainerFollowsTheNetwork() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is cleared before the screen is created, so the banner container starts
        // hidden and no interstitial is loaded.
        shadowOf(cm).setActiveNetworkInfo(null);
        ActivityController<ActivityArt> controller = controller();
        ActivityArt art = controller.get();
        assertEquals(View.GONE, art.binding.adBanner.adContainerView.getVisibility());
        assertFalse(art.interstitialAd.isLoaded());

        // A connected Wi-Fi network is set as active; pausing and resuming then makes the screen
        // check again, show the container and add the one banner view to it.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        controller.pause().resume();
        assertEquals(View.VISIBLE, art.binding.adBanner.adContainerView.getVisibility());
        assertEquals(1, art.binding.adBanner.adContainerView.getChildCount());
    }
}
