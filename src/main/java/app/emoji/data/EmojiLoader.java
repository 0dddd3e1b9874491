/*
 * Builds the emoji category list from JSON assets: each file in the emoji asset folder becomes one
 * category with that file's title, and each entry of its data array becomes an Emoji unless the
 * device can't render it. Files are handled in the order the asset listing returns them, and
 * entries keep their array order. Any IO or JSON error, such as a missing key, stops the whole
 * load and goes to the caller.
 */
package app.emoji.data;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Paint;
import android.os.Build;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.database.AssetJsonReader;

public class EmojiLoader {

    public static ArrayList<EmojiCategory> loadEmojiCategories(Context context) throws IOException, JSONException {
        ArrayList<EmojiCategory> categories = new ArrayList<>();
        AssetManager assetManager = context.getAssets();
        String[] files = assetManager.list("emoji");

        // Paint für die Glyph-Prüfung ab Android 6.0.
        Paint paint = new Paint();

        // A single Paint is created before the loop and reused for every glyph check across all
        // files.
        for (String file : files) {
            JSONObject categoryJson = AssetJsonReader.readJsonAsset(assetManager, "emoji/" + file);
            String title = categoryJson.getString("title");
            String description = categoryJson.getString("description");

            EmojiCategory category = new EmojiCategory(title, description);

            JSONArray emojiArray = categoryJson.getJSONArray("data");
            for (int i = 0; i < emojiArray.length(); i++) {
                JSONObject emoji = emojiArray.getJSONObject(i);
                String emojiCode = emoji.getString("emoji");
                String emojiDesc = emoji.getString("desc");

                // Nicht darstellbare Emojis werden übersprungen, damit keine
                // Platzhalter-Zeichen angezeigt werden.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Ab M gibt es die neue Methode hasGlyph dafür:
                    if (!paint.hasGlyph(emojiCode)) {
                        // das Emoji wird nicht unterstützt - überspringen
                        continue;
                    }
                } else {
                    // Ohne hasGlyph: nur Emojis mit höchstens 3 Zeichen übernehmen.
                    if (emojiCode.length() > 3) {
                        // length() counts UTF-16 units, so one emoji made of a surrogate pair (2
                        // units) passes, while a flag built from two regional indicators (4 units)
                        // is dropped.
                        continue;
                    }
                }

                category.addEmoji(new Emoji(emojiCode, emojiDesc));
            }

            categories.add(category);
        }

        return categories;
    }
}
