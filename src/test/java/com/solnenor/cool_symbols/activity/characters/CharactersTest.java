/*
 * Starts ActivityCategories the way the home screen does and ActivityCharacters the way a category
 * tap does, then compares what their recycler views bind against rows read straight from the
 * data.db asset. The row, texts, clip and toastText helpers come from ActivityArtTest; row binds a
 * single adapter position into a fresh view. The network test clears the shadow connectivity
 * before the screens are created, then restores it and pauses and resumes both screens so each one
 * checks the banner again.
 */
package com.solnenor.cool_symbols.activity.characters;

import static com.solnenor.cool_symbols.activity.stylish.ActivityArtTest.clip;
import static com.solnenor.cool_symbols.activity.stylish.ActivityArtTest.row;
import static com.solnenor.cool_symbols.activity.stylish.ActivityArtTest.texts;
import static com.solnenor.cool_symbols.activity.stylish.ActivityArtTest.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.solnenor.cool_symbols.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** ActivityCategories as ActivityMain starts it, and ActivityCharacters as a category tap starts it. */
@RunWith(RobolectricTestRunner.class)
public class CharactersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * setup runs create, start and resume, so the grid is already filled when the test reads it.
     */
    private ActivityController<ActivityCategories> categories() {
        Intent intent = new Intent(context, ActivityCategories.class)
                .putExtra("Toolbar", context.getString(R.string.characters));
        return Robolectric.buildActivity(ActivityCategories.class, intent).setup();
    }

    /** Rows of data.db as shipped in assets. */
    private List<String> query(String sql) throws Exception {
        // SQLite can only open a file and not an asset stream, so each query copies data.db to a
        // new temp file; opening it read-only leaves the copy as shipped.
        java.io.File file = java.io.File.createTempFile("data", ".db");
        try (java.io.InputStream in = context.getAssets().open("data.db")) {
            java.nio.file.Files.copy(in, file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        List<String> out = new ArrayList<>();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery(sql, null)) {
            while (c.moveToNext()) {
                // Only the first column of each row is kept, so each query selects a single
                // column.
                out.add(c.getString(0));
            }
        }
        return out;
    }

    @Test
    public void gridShowsEachCategoryWithItsIconAndTapOpensItsCharacters() throws Exception {
        ActivityCategories screen = categories().get();
        assertEquals("Characters", screen.binding.toolbar.titleText.getText().toString());
        // The grid is laid out in three columns.
        assertEquals(3, ((GridLayoutManager) screen.binding.recyclerView.getLayoutManager()).getSpanCount());
        List<String> names = query("SELECT name FROM charCategories ORDER BY id");
        List<String> ids = query("SELECT id FROM charCategories ORDER BY id");
        // The order of names by id must equal the adapter's order, position by position.
        assertEquals(names, texts(screen.binding.recyclerView, R.id.text));

        for (int i = 0; i < ids.size(); i++) {
            ImageView icon = row(screen.binding.recyclerView, i).findViewById(R.id.image);
            // Icons load asynchronously; each one is polled for up to about 2 s (200 rounds of 10
            // ms), idling the main looper in every round.
            for (int t = 0; t < 200 && icon.getDrawable() == null; t++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
            Drawable d = icon.getDrawable();
            assertNotNull("icon of category " + ids.get(i), d);
            // Opening and closing the asset proves the icon file exists, since open throws if it
            // is missing; for example, id 4 needs icons/i4.png.
            context.getAssets().open("icons/i" + ids.get(i) + ".png").close();
        }

        // Row 1 is tapped instead of row 0, so the extras are checked against a position other
        // than the first.
        row(screen.binding.recyclerView, 1).findViewById(R.id.lyt_parent).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityCharacters.class.getName(), opened.getComponent().getClassName());
        assertEquals(ids.get(1), opened.getStringExtra("ID"));
        assertEquals(names.get(1), opened.getStringExtra("Toolbar"));
    }

    @Test
    public void charactersAreListedNumberedAndTapCopyShareHandTheCharacter() throws Exception {
        // The ID extra is passed as the string "2", which must select the characters whose id_cat
        // is 2.
        Intent intent = new Intent(context, ActivityCharacters.class).putExtra("ID", "2").putExtra("Toolbar", "Hearts");
        ActivityCharacters screen = Robolectric.buildActivity(ActivityCharacters.class, intent).setup().get();
        assertEquals("Hearts", screen.binding.toolbar.titleText.getText().toString());

        List<String> shown = texts(screen.binding.recyclerView, R.id.text);
        List<String> expected = query("SELECT character FROM characters WHERE id_cat = 2");
        // Both lists are sorted because the query and the adapter are not required to return rows
        // in the same order.
        Collections.sort(shown);
        Collections.sort(expected);
        assertEquals(expected, shown);
        // The number column is 1-based, so row 0 shows "1".
        for (int i = 0; i < expected.size(); i++) {
            assertEquals(String.valueOf(i + 1),
                    ((TextView) row(screen.binding.recyclerView, i).findViewById(R.id.id)).getText().toString());
        }

        // The list is read again in adapter order, because sorting changed the earlier list in
        // place.
        List<String> listed = texts(screen.binding.recyclerView, R.id.text);
        row(screen.binding.recyclerView, 0).findViewById(R.id.ly_parent).performClick();
        assertEquals(listed.get(0), clip());
        assertEquals(context.getString(R.string.copied), toastText());
        // Rows 3 and 4 check that copy and share hand over the character at their own position,
        // not the one that was tapped first.
        row(screen.binding.recyclerView, 3).findViewById(R.id.copy).performClick();
        assertEquals(listed.get(3), clip());
        row(screen.binding.recyclerView, 4).findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(listed.get(4), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withNoAdServedBothScreensWorkAndTheirBannerFollowsTheNetwork() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's default connected network is saved so it can be restored later.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        assertTrue(online.isConnected());
        shadowOf(cm).setActiveNetworkInfo(null);

        ActivityController<ActivityCategories> cats = categories();
        assertEquals(View.GONE, cats.get().binding.adBanner.adContainerView.getVisibility());
        Intent intent = new Intent(context, ActivityCharacters.class).putExtra("ID", "5").putExtra("Toolbar", "Zodiac");
        ActivityController<ActivityCharacters> chars = Robolectric.buildActivity(ActivityCharacters.class, intent).setup();
        assertEquals(View.GONE, chars.get().binding.adBanner.adContainerView.getVisibility());
        assertTrue(chars.get().adapter.getItemCount() > 0);
        // While offline, no interstitial is loaded, so the taps below must not depend on one.
        assertFalse(chars.get().interstitialAd.isLoaded());

        // Taps keep working with no interstitial loaded, past the ad's turn.
        for (int i = 0; i < 4; i++) {
            // Four taps on row 0 go past the count at which the screen would turn to an
            // interstitial, so this checks that turn too.
            row(chars.get().binding.recyclerView, 0).findViewById(R.id.ly_parent).performClick();
        }

        shadowOf(cm).setActiveNetworkInfo(online);
        // Pausing and resuming makes each screen check the network again and show its banner
        // container.
        cats.pause().resume();
        chars.pause().resume();
        assertEquals(View.VISIBLE, cats.get().binding.adBanner.adContainerView.getVisibility());
        assertEquals(View.VISIBLE, chars.get().binding.adBanner.adContainerView.getVisibility());
    }
}
