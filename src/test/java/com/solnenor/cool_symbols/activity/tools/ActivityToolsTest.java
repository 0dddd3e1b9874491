/*
 * Drives ActivityTools under Robolectric: bottom-bar switching among Repeat, Random and
 * Flip/Reverse, and each tool's inputs, outputs, empty-field toasts, clipboard copies and share
 * intents. @Before starts a new activity for every test and drains the main looper, and tab()
 * clicks an item and drains again. Repeat builds its output on its own thread, so its checks poll
 * through awaitOutput. Random and Flip results are read right after the click.
 */
package com.solnenor.cool_symbols.activity.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.symbols.ui.FlipTextFragment;
import app.symbols.ui.RandFragment;
import app.symbols.ui.RepeatFragment;
import app.toast.ToastIds;
import app.util.Utils;

import com.solnenor.cool_symbols.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** ActivityTools and its three tools (Repeat, Random, Flip/Reverse), started as the app does. */
@RunWith(RobolectricTestRunner.class)
public class ActivityToolsTest {

    private ActivityTools activity;

    @Before
    public void startTools() {
        activity = Robolectric.buildActivity(ActivityTools.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void bottomBarReplacesContentAndSetsTitle() {
        // Repeat is the startup tool, shown before any click.
        assertShown(RepeatFragment.class, "Repeat");
        // The startup selection loads the Repeat tool once.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(R.id.navigation_repeat, activity.binding.navigation.getSelectedItemId());
        tab(R.id.navigation_rand);
        assertShown(RandFragment.class, "Random");
        tab(R.id.navigation_reverse);
        assertShown(FlipTextFragment.class, "Flip & Reverse");
        tab(R.id.navigation_repeat);
        assertShown(RepeatFragment.class, "Repeat");
    }

    @Test
    public void repeatRepeatsTextChecksFieldsAndCopies() throws Exception {
        RepeatFragment repeat = activity.repeatFragment;
        repeat.binding.textInput.setText("ab");
        repeat.binding.countInput.setText("3");
        repeat.binding.repeatButton.performClick();
        // With the new-line switch on, each of the three copies is followed by "\n".
        assertEquals("ab\nab\nab\n", awaitOutput(repeat.binding.textView, "ab\nab\nab\n"));
        // With the switch off, the copies are joined with no separator.
        repeat.binding.nLineSwitch.setChecked(false);
        repeat.binding.repeatButton.performClick();
        assertEquals("ababab", awaitOutput(repeat.binding.textView, "ababab"));

        // An empty count gives the emptyNumber toast.
        repeat.binding.countInput.setText("");
        repeat.binding.repeatButton.performClick();
        assertEquals(activity.getString(R.string.emptyNumber), latestToast());
        repeat.binding.textInput.setText("");
        repeat.binding.countInput.setText("2");
        repeat.binding.repeatButton.performClick();
        assertEquals(activity.getString(R.string.emptyText), latestToast());
        // Neither rejected click may change the output, so the last good result "ababab" stays.
        assertEquals("ababab", awaitOutput(repeat.binding.textView, "ababab"));

        repeat.binding.copyButton.performClick();
        assertEquals("ababab", clipboard());
    }

    @Test
    public void randomGivesCountItemsOfEachKindResetsAndCopies() {
        tab(R.id.navigation_rand);
        RandFragment rand = activity.randFragment;
        rand.binding.editText.setText("6");
        View[] kinds = {rand.binding.alphabet, rand.binding.ascii, rand.binding.digits,
                rand.binding.emojis, rand.binding.faceEmoji};
        // Each kind button selects a kind. With the count at 6, generate must give six
        // newline-separated items of that kind.
        for (View kind : kinds) {
            kind.performClick();
            rand.binding.generate.performClick();
            String[] items = rand.binding.text.getText().toString().split("\n");
            assertEquals(6, items.length);
            for (String item : items) {
                assertTrue(kind + " gave " + item, isOfKind(kind, rand, item));
            }
        }
        rand.binding.digits.performClick();
        // With the new-line switch off, the six digits are joined, so the whole output matches
        // [0-9]{6}.
        rand.binding.nLine.setChecked(false);
        rand.binding.generate.performClick();
        assertTrue(rand.binding.text.getText().toString().matches("[0-9]{6}"));

        rand.binding.copy.performClick();
        assertEquals(rand.binding.text.getText().toString(), clipboard());

        // An empty count gives the emptyNumber toast instead of output.
        rand.binding.editText.setText("");
        rand.binding.generate.performClick();
        assertEquals(activity.getString(R.string.emptyNumber), latestToast());

        rand.binding.editText.setText("4");
        // Reset must clear both the count field and the output.
        rand.binding.reset.performClick();
        assertEquals("", rand.binding.editText.getText().toString());
        assertEquals("", rand.binding.text.getText().toString());
    }

    @Test
    public void flipShowsReverseUpsideDownAndBothWithOwnCopyAndShare() {
        tab(R.id.navigation_reverse);
        FlipTextFragment flip = activity.reverseFragment;
        // An empty field previews a placeholder; "d c b a" is its reversal.
        assertPreviews(flip, "d c b a", "ɐ q ɔ p", "p ɔ q ɐ");

        flip.binding.editText.setText("abc");
        // For "abc", the upside-down preview maps each letter in place ("ɐqɔ"). The combined
        // preview also reverses the order ("ɔqɐ").
        assertPreviews(flip, "cba", "ɐqɔ", "ɔqɐ");
        // Each row pairs the copy and share buttons of one preview, in the same order as expected.
        View[][] buttons = {
                {flip.binding.copyReverse, flip.binding.shareReverse},
                {flip.binding.copyFlip, flip.binding.shareFlip},
                {flip.binding.copyReverseFlip, flip.binding.shareReverseFlip}};
        String[] expected = {"cba", "ɐqɔ", "ɔqɐ"};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i][0].performClick();
            assertEquals(expected[i], clipboard());
            buttons[i][1].performClick();
            // Share must start a chooser wrapping an ACTION_SEND intent that carries the preview
            // text.
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(expected[i], send.getStringExtra(Intent.EXTRA_TEXT));
        }

        flip.binding.editText.setText("");
        assertPreviews(flip, "d c b a", "ɐ q ɔ p", "p ɔ q ɐ");
    }

    /** Flip mapping: every mapped character lines up, unknown ones are kept, the order reverses. */
    @Test
    public void flipMappingKeepsUnknownCharactersAndReversesOrder() {
        tab(R.id.navigation_reverse);
        FlipTextFragment flip = activity.reverseFragment;
        String normal = activity.getString(R.string.normal_text);
        String flipped = activity.getString(R.string.fliped_text);
        // Equal lengths let every character of normal_text line up with one in fliped_text.
        assertEquals(normal.length(), flipped.length());
        assertEquals("؛⅋‾<>{}[]()„¡¿,'˙", flip.flipText(".,'?!\"()[]{}<>_&;"));
        assertEquals("Z⅄XMΛ∩⊥SᴚΌԀONW˥ꓘſIH⅁ℲƎᗡƆᗺ∀", flip.flipText("ABCDEFGHIJKLMNOPQRSTUVWXYZ"));
        // The trailing 6 comes out first as 9, so the mapping swaps 6 and 9.
        assertEquals("968ㄥ9ϛㄣƐᄅƖ0", flip.flipText("01234567896"));
        // Characters outside normal_text (space, €, ü, an emoji) stay as typed, in reversed order.
        assertEquals("😀 ü€ɐ", flip.flipText("a€ü 😀"));
        // reverseText only reverses; the letters stay unmapped. The emoji's surrogate pair must
        // stay whole, not split.
        assertEquals("😀 ü€a", flip.reverseText("a€ü 😀"));
        assertEquals("", flip.flipText(""));
    }

    /** Repeat rules: a count of 0 gives an empty output; the text is checked before the count. */
    @Test
    public void repeatCountZeroGivesEmptyOutputAndEmptyTextWinsOverEmptyCount() throws Exception {
        RepeatFragment repeat = activity.repeatFragment;
        repeat.binding.textInput.setText("ab");
        repeat.binding.countInput.setText("2");
        repeat.binding.repeatButton.performClick();
        assertEquals("ab\nab\n", awaitOutput(repeat.binding.textView, "ab\nab\n"));
        repeat.binding.countInput.setText("0");
        repeat.binding.repeatButton.performClick();
        // A count of 0 must produce empty output, not a toast.
        assertEquals("", awaitOutput(repeat.binding.textView, ""));

        // With both fields empty, the emptyText toast is shown, so the text is checked before the
        // count.
        repeat.binding.textInput.setText("");
        repeat.binding.countInput.setText("");
        repeat.binding.repeatButton.performClick();
        assertEquals(activity.getString(R.string.emptyText), latestToast());
    }

    @Test
    public void repeatResultArrivingAfterTheViewIsGoneIsDropped() throws Exception {
        RepeatFragment repeat = activity.repeatFragment;
        repeat.binding.repeatButton.performClick();
        // The fragment is removed synchronously while Repeat's worker thread may still be running.
        activity.getSupportFragmentManager().beginTransaction().remove(repeat).commitNow();
        // This gives the worker about 200 ms and drains anything it posts. The test fails if a
        // late result touches the released view.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // The fragment must have released its binding once its view was destroyed.
        assertNull(repeat.binding);
    }

    private void tab(int id) {
        activity.binding.navigation.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void assertShown(Class<? extends Fragment> type, String title) {
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        // The failure message names the fragment actually found, which may be null.
        assertTrue(String.valueOf(shown), type.isInstance(shown) && shown.isVisible());
        assertEquals(title, activity.binding.incToolbar.titleText.getText().toString());
    }

    private static void assertPreviews(FlipTextFragment flip, String reverse, String upsideDown,
            String both) {
        assertEquals(reverse, flip.binding.txtReverse.getText().toString());
        assertEquals(upsideDown, flip.binding.txtFlip.getText().toString());
        assertEquals(both, flip.binding.txtReverseFlip.getText().toString());
    }

    /**
     * Alphabet items must be one character from Utils.letters. ASCII items must be one printable
     * character from '!' to '~', which leaves out the space. Digit items must be a single digit.
     * Any other kind is checked against the emoji or face list.
     */
    private static boolean isOfKind(View kind, RandFragment rand, String item) {
        List<String> emojis = Arrays.asList(RandFragment.emojis);
        List<String> faces = Arrays.asList(RandFragment.faces);
        if (kind == rand.binding.alphabet) {
            return item.length() == 1 && Utils.letters.contains(item);
        } else if (kind == rand.binding.ascii) {
            return item.length() == 1 && item.charAt(0) >= '!' && item.charAt(0) <= '~';
        } else if (kind == rand.binding.digits) {
            return item.matches("[0-9]");
        }
        return kind == rand.binding.emojis ? emojis.contains(item) : faces.contains(item);
    }

    /** Repeat builds its output on its own thread and posts it to the main looper. */
    private static String awaitOutput(TextView output, String expected) throws InterruptedException {
        // Polls at most 200 times at 10 ms, about two seconds, draining the looper so a posted
        // result reaches the view.
        for (int i = 0; i < 200 && !expected.equals(output.getText().toString()); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Returns the current text even on timeout, so the caller's assertion shows the real
        // value.
        return output.getText().toString();
    }

    private String latestToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(ToastIds.toastMessage))
                .getText().toString();
    }

    private String clipboard() {
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
