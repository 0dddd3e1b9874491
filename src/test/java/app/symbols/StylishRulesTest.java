/*
 * Robolectric tests of the Stylish tabs: letter and digit styles convert text one glyph group per
 * character, characters outside a style's alphabet pass unchanged, EmojiLoader skips emojis that
 * cannot be drawn but fails on a missing key, and a tooltip bubble's path follows its latest
 * bounds. startWithAllTextTabs gives a live activity whose three text fragments are read directly,
 * styles joins the string arrays so list positions match style indices, and withEmojiFiles builds
 * a context whose assets hold only test emoji files.
 */
package app.symbols;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ApkAssets;
import android.content.res.AssetManager;
import android.graphics.RectF;

import com.solnenor.cool_symbols.R;
import com.solnenor.cool_symbols.activity.stylish.ActivityStylish;

import org.json.JSONException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.emoji.data.EmojiCategory;
import app.emoji.data.EmojiLoader;
import app.symbols.core.fragments.EnglishSymbolsFragment;
import app.symbols.core.fragments.NumberSymbolsFragment;
import app.symbols.ui.SymbolsFragment;
import app.tooltip.TooltipBubbleDrawable;
import app.tooltip.TooltipConfig;

/** The rules the Stylish tabs rest on: style glyph groups, kept characters, emoji loading. */
@RunWith(RobolectricTestRunner.class)
public class StylishRulesTest {

    /**
     * Holds the zip files withEmojiFiles writes; they are deleted after each test.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * In the same order as the style strings, so converting it must give back a whole style
     * string.
     */
    private final String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

    /**
     * Visits the numbers and arabic tabs before tests read numbersFragment and arabicFragment;
     * idling the main looper lets work posted by the clicks run first.
     */
    private ActivityStylish startWithAllTextTabs() {
        ActivityStylish activity = Robolectric.buildActivity(ActivityStylish.class).setup().get();
        activity.findViewById(R.id.navigation_numbers).performClick();
        activity.findViewById(R.id.navigation_arabic).performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Joins the arrays in the order given, so position i in the list is the style index passed to
     * the fragment; the callers must list the arrays in the order the fragment numbers its styles.
     */
    private List<String> styles(int... arrays) {
        List<String> all = new ArrayList<>();
        for (int array : arrays) {
            for (String s : context.getResources().getStringArray(array)) all.add(s);
        }
        return all;
    }

    @Test
    public void eachLetterAndDigitBecomesItsOwnGlyphGroup() {
        ActivityStylish activity = startWithAllTextTabs();
        EnglishSymbolsFragment english = activity.englishFragment;
        List<String> letterStyles = styles(R.array.Styles_21, R.array.Styles);
        for (int i = 0; i < letterStyles.size(); i++) {
            // The groups of the whole alphabet, in order, make up the style itself.
            assertEquals(letterStyles.get(i), english.convertText(letters, i));
        }
        // Styles are found by their full alphabet, not by position; "Zaz" tests the last capital
        // and the first and last small letters, the edges of the groups.
        int bold = letterStyles.indexOf("𝐀𝐁𝐂𝐃𝐄𝐅𝐆𝐇𝐈𝐉𝐊𝐋𝐌𝐍𝐎𝐏𝐐𝐑𝐒𝐓𝐔𝐕𝐖𝐗𝐘𝐙𝐚𝐛𝐜𝐝𝐞𝐟𝐠𝐡𝐢𝐣𝐤𝐥𝐦𝐧𝐨𝐩𝐪𝐫𝐬𝐭𝐮𝐯𝐰𝐱𝐲𝐳");
        assertEquals("𝐙𝐚𝐳", english.convertText("Zaz", bold));
        assertEquals("Ⓩⓐⓩ", english.convertText("Zaz", letterStyles.indexOf("ⒶⒷⒸⒹⒺⒻⒼⒽⒾⒿⓀⓁⓂⓃⓄⓅⓆⓇⓈⓉⓊⓋⓌⓍⓎⓏⓐⓑⓒⓓⓔⓕⓖⓗⓘⓙⓚⓛⓜⓝⓞⓟⓠⓡⓢⓣⓤⓥⓦⓧⓨⓩ")));

        NumberSymbolsFragment numbers = activity.numbersFragment;
        List<String> digitStyles = styles(R.array.Numbers);
        for (int i = 0; i < digitStyles.size(); i++) {
            assertEquals(digitStyles.get(i), numbers.applyStyle("0123456789", i));
        }
        // Keycap digits are three-character groups, digit plus U+FE0F plus U+20E3, so "90" gives
        // six characters; groups need not be one character long.
        assertEquals("9\uFE0F\u20E30\uFE0F\u20E3", numbers.applyStyle("90",
                digitStyles.indexOf("0️⃣1️⃣2️⃣3️⃣4️⃣5️⃣6️⃣7️⃣8️⃣9️⃣")));
        // Superscript digits are single characters, the other case.
        assertEquals("⁹⁰", numbers.applyStyle("90", digitStyles.indexOf("⁰¹²³⁴⁵⁶⁷⁸⁹")));
    }

    @Test
    public void charactersOutsideTheAlphabetAreKept() {
        ActivityStylish activity = startWithAllTextTabs();
        // A space, a digit, punctuation, accented and non-ASCII letters, a newline and a symbol,
        // none of them in A–Z or a–z.
        String others = " 5!é-ß\n☺";
        for (int i = 0; i < styles(R.array.Styles_21, R.array.Styles).size(); i++) {
            assertEquals(others, activity.englishFragment.convertText(others, i));
        }
        String nonDigits = "ab XY!é";
        for (int i = 0; i < styles(R.array.Numbers).size(); i++) {
            assertEquals(nonDigits, activity.numbersFragment.applyStyle(nonDigits, i));
        }
        SymbolsFragment arabic = activity.arabicFragment;
        // Every art variant built for text with no styled characters must equal the input.
        for (String variant : arabic.buildArtVariants("Hi 5!")) assertEquals("Hi 5!", variant);
    }

    /** A context whose assets hold only the given emoji/ files (name, json, name, json...). */
    private Context withEmojiFiles(String... namesAndJson) throws Exception {
        // Entries go under assets/emoji/ because an APK keeps its assets below assets/.
        File apk = folder.newFile();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            // Arguments come in name, content pairs; an odd count makes the i + 1 read throw.
            for (int i = 0; i < namesAndJson.length; i += 2) {
                zip.putNextEntry(new ZipEntry("assets/emoji/" + namesAndJson[i]));
                zip.write(namesAndJson[i + 1].getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        // The asset manager is built from this zip alone, so none of the app's own emoji files are
        // read.
        AssetManager assets = new AssetManager.Builder()
                .addApkAssets(ApkAssets.loadFromPath(apk.getPath())).build();
        // Only getAssets is replaced; every other call goes to the application context.
        return new ContextWrapper(context) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        };
    }

    /**
     * Runs with Robolectric's native graphics so drawing-related work uses real graphics code
     * rather than stubs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void emojiLoaderSkipsUndrawableEmojisAndFailsOnAMissingKey() throws Exception {
        // File A holds three emojis with a private-use one in the middle, file B only a
        // private-use one; the number prefixes set the category order.
        Context skipping = withEmojiFiles(
                "1_a.json", "{\"title\": \"A\", \"description\": \"d\", \"data\": ["
                        + "{\"emoji\": \"\uD83D\uDE00\", \"desc\": \"grinning face\"},"
                        + "{\"emoji\": \"\uDB80\uDC00\", \"desc\": \"private use\"},"
                        + "{\"emoji\": \"\u2764\", \"desc\": \"heart\"}]}",
                "2_b.json", "{\"title\": \"B\", \"description\": \"d\", \"data\": ["
                        + "{\"emoji\": \"\uDB80\uDC01\", \"desc\": \"private use\"}]}");
        ArrayList<EmojiCategory> categories = EmojiLoader.loadEmojiCategories(skipping);
        assertEquals(2, categories.size());
        assertEquals("A", categories.get(0).getTitle());
        // Three entries less the skipped private-use one give two.
        assertEquals(2, categories.get(0).getEmojiCount());
        assertEquals("\uD83D\uDE00", categories.get(0).getEmoji(0).getSymbol());
        assertEquals("grinning face", categories.get(0).getEmoji(0).getDescription());
        // The skipped entry leaves no gap, so the heart moves up to index 1.
        assertEquals("heart", categories.get(0).getEmoji(1).getDescription());
        // A category all of whose emojis are skipped is still listed, empty.
        assertEquals("B", categories.get(1).getTitle());
        assertEquals(0, categories.get(1).getEmojiCount());

        // The first file lacks "title" and the second's emoji lacks "desc"; each must throw rather
        // than be skipped.
        for (String broken : new String[] {
                "{\"description\": \"d\", \"data\": []}",
                "{\"title\": \"C\", \"description\": \"d\", \"data\": [{\"emoji\": \"\uD83D\uDE00\"}]}"}) {
            // A fresh context per case, so each run sees one broken file only.
            Context missing = withEmojiFiles("1_c.json", broken);
            assertThrows(JSONException.class, () -> EmojiLoader.loadEmojiCategories(missing));
        }
    }

    /** The bubble of an emoji's tooltip takes the shape of its latest bounds only. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tooltipBubbleShapeFollowsTheLatestBounds() {
        // Two setBounds calls; if the path were added to rather than rebuilt, its bounds would
        // still reach 200 by 100.
        TooltipBubbleDrawable bubble = new TooltipBubbleDrawable(context, new TooltipConfig.Options(1));
        bubble.setBounds(0, 0, 200, 100);
        bubble.setBounds(0, 0, 50, 40);
        RectF shape = new RectF();
        // Exact bounds, so curves in the path are measured by their real extent.
        bubble.path.computeBounds(shape, true);
        assertEquals(new RectF(0, 0, 50, 40), shape);
    }
}
