/*
 * Drives ActivityStylish under Robolectric the way a user would: it taps bottom-bar items, types
 * into each tab's field, taps rows, buttons and the symbols sheet, then reads back list rows, the
 * clipboard, toasts and started intents. Every test first calls start(), which makes AsyncTasks
 * run inline and drains the main looper, so loaded data is on screen before any assertion.
 * Expected English and number rows are rebuilt from the style string arrays by styled(), not
 * written out by hand. Tests share the activity and controller fields, plus process-wide state:
 * the clipboard, the toast shadow and the static AppConstants.adCounter.
 */
package com.solnenor.cool_symbols.activity.stylish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.solnenor.cool_symbols.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import app.symbols.SymbolsPagerFragment;
import app.symbols.core.fragments.EnglishSymbolsFragment;
import app.symbols.core.fragments.NumberSymbolsFragment;
import app.symbols.ui.SymbolsFragment;
import app.toast.ToastIds;
import app.util.AppConstants;
import app.ui.binding.FragmentStylishBinding;

/** The Stylish screen's bottom bar and its four tabs, used as a user does (issue 3). */
@RunWith(RobolectricTestRunner.class)
public class ActivityStylishTest {

    /**
     * The Robolectric application; resources, the clipboard service and the database path are all
     * read through it.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Kept so a test can recreate the activity later.
     */
    private ActivityController<ActivityStylish> controller;
    private ActivityStylish activity;

    /**
     * Must run first in every test, because the helpers below read the activity field it sets.
     */
    private void start() {
        // The screens' AsyncTasks (emoji loading, Arabic variants) run at once, their results on
        // the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // setup() takes the activity through create, start, resume and visible, which also runs
        // the startup tab selection.
        controller = Robolectric.buildActivity(ActivityStylish.class).setup();
        activity = controller.get();
        // With tasks running inline, their results are posted to the main looper, and this idle
        // delivers them to the views.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Clicks the bottom-bar item with this view id, idles so the fragment transaction commits, and
     * returns whatever fragment now fills frame_container.
     */
    private Fragment tab(int navigationId) {
        activity.findViewById(navigationId).performClick();
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    private String title() {
        return activity.binding.incToolbar.titleText.getText().toString();
    }

    /**
     * Creates a new holder and binds it at the position through the adapter, so the row need not
     * be laid out on screen. Each call returns a different holder. Its clicks reach whatever
     * listeners the adapter attaches while binding.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private static String rowText(RecyclerView list, int position) {
        return ((TextView) row(list, position).itemView.findViewById(R.id.text)).getText().toString();
    }

    /** The text with each character of alphabet replaced by its equally long group of style. */
    static String styled(String style, String alphabet, String text) {
        // n is the width of one letter's group. For example, a 104-char style over the 52-letter
        // English alphabet gives n = 2, so 'B' (index 1) becomes style.substring(2, 4).
        int n = style.length() / alphabet.length();
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            int i = alphabet.indexOf(c);
            // Characters outside the alphabet, such as spaces or digits in English text, are
            // copied unchanged.
            out.append(i < 0 ? String.valueOf(c) : style.substring(i * n, i * n + n));
        }
        return out.toString();
    }

    /**
     * Joins the string arrays in argument order, which must match the order of the adapter's rows.
     */
    private String[] styles(int... arrays) {
        List<String> all = new ArrayList<>();
        for (int array : arrays) {
            for (String s : context.getResources().getStringArray(array)) all.add(s);
        }
        return all.toArray(new String[0]);
    }

    /**
     * Checks the row count first, then checks that each row shows its style applied to the text.
     */
    private void assertRows(RecyclerView list, String[] styles, String alphabet, String text) {
        assertEquals(styles.length, list.getAdapter().getItemCount());
        for (int i = 0; i < styles.length; i++) {
            assertEquals(styled(styles[i], alphabet, text), rowText(list, i));
        }
    }

    private String clipboard() {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * The app's toasts use a custom view, so the message is read from the ToastIds.toastMessage
     * view, not from the toast's plain text.
     */
    private String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(ToastIds.toastMessage))
                .getText().toString();
    }

    private String sharedText() {
        // Takes the next started intent off the shadow's queue, so each share is read once. The
        // share must arrive as a chooser that wraps the send intent in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    /** Row tap, copy button and share button of one row, for the lists with copy and share. */
    private void assertCopyAndShare(RecyclerView list, int position) {
        // The row's text is read before any click, so it is the value every copy and share must
        // carry.
        String text = rowText(list, position);
        row(list, position).itemView.findViewById(R.id.ly_parent).performClick();
        assertEquals(text, clipboard());
        assertEquals(context.getString(R.string.copied), toastText());
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).clearPrimaryClip();
        // The clipboard was cleared just above and the toast shadow is reset here, so the checks
        // below pass only if the copy button itself copied and toasted.
        ShadowToast.reset();
        row(list, position).itemView.findViewById(R.id.copy).performClick();
        assertEquals(text, clipboard());
        assertEquals(context.getString(R.string.copied), toastText());
        row(list, position).itemView.findViewById(R.id.share).performClick();
        assertEquals(text, sharedText());
    }

    @Test
    public void bottomBarReplacesContentAndSetsTitle() {
        // adCounter is static and other tests may change it, so it is compared with its value
        // before start, not with zero.
        int taps = AppConstants.adCounter;
        start();
        // The startup selection loads the English tab once and counts no tap toward the ads.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(taps, AppConstants.adCounter);
        assertEquals(R.id.navigation_english, activity.binding.navigation.getSelectedItemId());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_container)
                instanceof EnglishSymbolsFragment);
        assertEquals("English", title());
        // Each tab() call also checks that the toolbar title follows the selected item.
        assertTrue(tab(R.id.navigation_emoji) instanceof SymbolsPagerFragment);
        assertEquals("Emoji", title());
        assertTrue(tab(R.id.navigation_arabic) instanceof SymbolsFragment);
        assertEquals("Arabic", title());
        assertTrue(tab(R.id.navigation_numbers) instanceof NumberSymbolsFragment);
        assertEquals("Numbers", title());
        assertTrue(tab(R.id.navigation_english) instanceof EnglishSymbolsFragment);
        assertEquals("English", title());
    }

    @Test
    public void englishTabStylesTypedTextCopiesAndShares() {
        start();
        // English is the startup tab, so its fragment is read from the activity field and no tab
        // needs a click.
        EnglishSymbolsFragment english = activity.englishFragment;
        RecyclerView list = english.binding.recyclerView;
        // Rows from Styles_21 come first, then rows from Styles.
        String[] styles = styles(R.array.Styles_21, R.array.Styles);
        String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        // With the field empty, every row styles the placeholder "Stylish Text".
        assertRows(list, styles, letters, "Stylish Text");

        // The space and the digit 5 are not in the alphabet, so every row keeps them as typed.
        english.binding.editText.setText("Hi 5");
        assertRows(list, styles, letters, "Hi 5");
        // The last row is used to check the row tap, the copy button and the share button.
        assertCopyAndShare(list, styles.length - 1);

        // Clearing the field brings back the placeholder rows.
        english.binding.editText.setText("");
        assertRows(list, styles, letters, "Stylish Text");
    }

    @Test
    public void numbersTabStylesTypedDigitsOnly() {
        start();
        NumberSymbolsFragment numbers = (NumberSymbolsFragment) tab(R.id.navigation_numbers);
        // Only the four digits are styled. The space and "ab" stay as typed in every row.
        numbers.binding.editText.setText("2024 ab");
        assertRows(numbers.binding.recyclerView, styles(R.array.Numbers), "0123456789", "2024 ab");
    }

    @Test
    public void arabicTabShowsDecoratedVariantsCopiesAndShares() {
        start();
        SymbolsFragment arabic = (SymbolsFragment) tab(R.id.navigation_arabic);
        RecyclerView list = arabic.binding.recyclerView;
        // The list always holds 18 variants. The sample taken here, before typing, holds the
        // placeholder variants that must return later.
        assertEquals(18, list.getAdapter().getItemCount());
        List<String> sample = new ArrayList<>();
        for (int i = 0; i < 18; i++) sample.add(rowText(list, i));

        arabic.binding.editText.setText("سلام");
        // The variants come from an AsyncTask whose result is posted to the main looper, so the
        // looper must be drained before the rows are read.
        ShadowLooper.idleMainLooper();
        list = arabic.binding.recyclerView;
        assertEquals(18, list.getAdapter().getItemCount());
        // First variant: alef with madda, seen doubled with tanween, lam with fatha, meem with kasra.
        assertEquals("\u0633\u064b\u0633\u064b\u0640\u0644\u064e\u0622\u0645\u0650\u0640", rowText(list, 0));
        // Every variant must differ from the placeholder version and from the bare input.
        for (int i = 0; i < 18; i++) {
            assertNotEquals(sample.get(i), rowText(list, i));
            assertNotEquals("سلام", rowText(list, i));
        }
        assertCopyAndShare(list, 17);

        // Teh and theh each keep their own letter in the first variant.
        arabic.binding.editText.setText("\u062a\u062b");
        ShadowLooper.idleMainLooper();
        assertEquals("\u062a\u064f\u064b\u0640\u062b\u064f", rowText(arabic.binding.recyclerView, 0));

        // Emptying the field must restore exactly the placeholder variants captured at the start.
        arabic.binding.editText.setText("");
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < 18; i++) assertEquals(sample.get(i), rowText(arabic.binding.recyclerView, i));
    }

    @Test
    public void symbolsSheetOpensLoadsCategoriesInsertsAndDeletesInEveryTextTab() throws Exception {
        start();
        // start() has already run, so the app's data.db must exist at its database path. It is
        // opened read-only as the source of expected symbols.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("data.db").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        // The three text tabs share the FragmentStylishBinding layout, so one loop checks them
        // all.
        for (int nav : new int[] {R.id.navigation_english, R.id.navigation_numbers, R.id.navigation_arabic}) {
            Fragment fragment = tab(nav);
            // Picks the binding by fragment type, because each fragment class holds its own field.
            FragmentStylishBinding b = fragment instanceof EnglishSymbolsFragment
                    ? ((EnglishSymbolsFragment) fragment).binding
                    : fragment instanceof NumberSymbolsFragment
                    ? ((NumberSymbolsFragment) fragment).binding
                    : ((SymbolsFragment) fragment).binding;
            BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(b.sheetSymbols.rootView);
            assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
            b.symbols.performClick();
            // One second of idle lets the sheet's animated state change settle before the state is
            // read.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
            b.symbols.performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());

            RecyclerView grid = b.sheetSymbols.recyclerView;
            // Categories 1 to 13 map to radio buttons with ids r1 to r13, looked up by name. After
            // each click, the grid must list that category's symbols in id order.
            for (int category = 1; category <= 13; category++) {
                int id = context.getResources().getIdentifier("r" + category, "id", context.getPackageName());
                android.widget.RadioButton button = b.sheetSymbols.rootView.findViewById(id);
                button.performClick();
                assertTrue(button.isChecked());
                List<String> expected = new ArrayList<>();
                try (Cursor c = db.rawQuery("SELECT symbol FROM symbols WHERE id_cat = " + category
                        + " ORDER BY id", null)) {
                    while (c.moveToNext()) expected.add(c.getString(0));
                }
                List<String> shown = new ArrayList<>();
                for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
                    shown.add(((TextView) row(grid, i).itemView.findViewById(R.id.Symbols)).getText().toString());
                }
                assertEquals("category " + category, expected, shown);
            }

            EditText field = b.editText;
            // With "ab" and the cursor between the two letters, tapping the first symbol must
            // insert it at the cursor.
            field.setText("ab");
            field.setSelection(1);
            String symbol = ((TextView) row(grid, 0).itemView.findViewById(R.id.Symbols)).getText().toString();
            row(grid, 0).itemView.findViewById(R.id.lyt_parent).performClick();
            assertEquals("a" + symbol + "b", field.getText().toString());
            // Even with the cursor moved to the start, back-delete removes the trailing "b", so it
            // works on the end of the text. The delete button then clears everything.
            field.setSelection(0);
            b.sheetSymbols.backDeleteButton.performClick();
            assertEquals("a" + symbol, field.getText().toString());
            b.sheetSymbols.deleteButton.performClick();
            assertEquals("", field.getText().toString());

            // A one-element array lets the anonymous watcher increment the counter.
            int[] changes = {0};
            field.addTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int a, int c, int d) { }
                @Override public void onTextChanged(CharSequence s, int a, int c, int d) { changes[0]++; }
                @Override public void afterTextChanged(Editable s) { }
            });
            // On an empty field, neither delete button may change the text at all. This means zero
            // onTextChanged calls.
            b.sheetSymbols.backDeleteButton.performClick();
            b.sheetSymbols.deleteButton.performClick();
            assertEquals(0, changes[0]);
        }
        db.close();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void emojiTabInsertsShowsTooltipCopiesAndKeepsPage() throws Exception {
        start();
        SymbolsPagerFragment emoji = (SymbolsPagerFragment) tab(R.id.navigation_emoji);
        // One tab is expected per file under assets/emoji, in list order, each titled by its JSON
        // "title".
        String[] files = context.getAssets().list("emoji");
        TabLayout tabs = emoji.binding.tabLayout;
        assertEquals(files.length, tabs.getTabCount());
        JSONObject first = null;
        for (int i = 0; i < files.length; i++) {
            // The \A delimiter makes the Scanner return the whole stream as one token.
            JSONObject json = new JSONObject(new Scanner(context.getAssets().open("emoji/" + files[i]), "UTF-8")
                    .useDelimiter("\\A").next());
            if (i == 0) first = json;
            assertEquals(json.getString("title"), tabs.getTabAt(i).getText().toString());
        }

        ViewPager pager = emoji.binding.viewPager;
        assertEquals(0, pager.getCurrentItem());
        RecyclerView grid = emojiGrid(emoji, 0);
        // Unlike row(), this takes the holder already laid out at position 1, so the click goes
        // through the real on-screen cell.
        TextView cell = (TextView) grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.Symbols);
        // The cell at position 1 must show the emoji of entry 1 in the first file's "data" array.
        JSONObject second = first.getJSONArray("data").getJSONObject(1);
        assertEquals(second.getString("emoji"), cell.getText().toString());
        EditText field = emoji.binding.editText;
        field.setText("ab");
        field.setSelection(1);
        cell.performClick();
        assertEquals("a" + second.getString("emoji") + "b", field.getText().toString());

        // A long press must open a popup whose text is the entry's "desc". One second of idle lets
        // it appear.
        cell.performLongClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        PopupWindow bubble = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(bubble);
        assertTrue(bubble.isShowing());
        assertEquals(second.getString("desc"), ((TextView) bubble.getContentView()).getText().toString());

        // The copy button copies the whole field, including the inserted emoji.
        emoji.binding.copy.performClick();
        assertEquals("a" + second.getString("emoji") + "b", clipboard());
        assertEquals(context.getString(R.string.copied), toastText());

        tabs.getTabAt(2).select();
        // 60 frames of 16 ms, about one second, each followed by computeScroll, let the pager's
        // smooth scroll reach page 2.
        for (int frame = 0; frame < 60; frame++) { // the frames a draw would give the smooth scroll
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            pager.computeScroll();
        }
        // Leaving for English and coming back must keep the emoji pager on page 2.
        tab(R.id.navigation_english);
        emoji = (SymbolsPagerFragment) tab(R.id.navigation_emoji);
        assertEquals(2, emoji.binding.viewPager.getCurrentItem());
    }

    @Test
    public void resultsArrivingAfterTheTabIsLeftAreDropped() {
        start();
        List<Runnable> pending = new ArrayList<>();
        // From here, AsyncTasks are queued in pending instead of running.
        ShadowPausedAsyncTask.overrideExecutor(pending::add);
        tab(R.id.navigation_emoji);
        tab(R.id.navigation_english);
        SymbolsFragment arabic = (SymbolsFragment) tab(R.id.navigation_arabic);
        arabic.binding.editText.setText("سلام");
        tab(R.id.navigation_english);
        // Exactly two background tasks must be queued by the time both the Emoji and Arabic tabs
        // have been left.
        assertEquals(2, pending.size());
        // Running them after their fragments are gone must not throw. The test fails if any result
        // touches a destroyed view.
        for (Runnable task : pending) task.run();
        ShadowLooper.idleMainLooper();

        // With inline execution restored, a fresh visit must load the emoji tabs again.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SymbolsPagerFragment emoji = (SymbolsPagerFragment) tab(R.id.navigation_emoji);
        assertTrue(emoji.binding.tabLayout.getTabCount() > 0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void emojiPagesInsertAgainAfterTheScreenIsRecreated() {
        start();
        tab(R.id.navigation_emoji);
        // recreate() builds a new activity instance, so the field is reassigned for the helpers.
        activity = controller.recreate().get();
        ShadowLooper.idleMainLooper();
        // The restored Emoji tab lies under the English one that the new screen opens.
        activity.getSupportFragmentManager().popBackStackImmediate();
        ShadowLooper.idleMainLooper();
        SymbolsPagerFragment emoji = (SymbolsPagerFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        // The field is empty after recreation, so a tap on cell 0 must leave exactly that cell's
        // text in the field.
        TextView cell = (TextView) row(emojiGrid(emoji, 0), 0).itemView.findViewById(R.id.Symbols);
        cell.performClick();
        assertEquals(cell.getText().toString(), emoji.binding.editText.getText().toString());
    }

    private static RecyclerView emojiGrid(SymbolsPagerFragment emoji, int position) {
        // The page is found by the tag form "android:switcher:<pager id>:<position>", the one
        // FragmentPagerAdapter gives its pages.
        Fragment page = emoji.getChildFragmentManager().findFragmentByTag(
                "android:switcher:" + emoji.binding.viewPager.getId() + ":" + position);
        // Fully qualified because the imported SymbolsFragment is the one in app.symbols.ui, the
        // Arabic tab.
        return ((app.symbols.SymbolsFragment) page).binding.recyclerView;
    }
}
