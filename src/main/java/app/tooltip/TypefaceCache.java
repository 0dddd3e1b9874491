/*
 * Caches typefaces loaded from app assets by file name, so each font is read at most once per
 * process. Lookups are synchronized on the shared table. A failed load is logged, returns null and
 * is not cached, so a later call tries again.
 */
package app.tooltip;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.util.Hashtable;

public final class TypefaceCache {
    public static final Hashtable<String, Typeface> cache = new Hashtable<>();

    public static Typeface loadTypeface(Context context, String fontname) {
        synchronized (cache) {
            if (!cache.containsKey(fontname)) {
                try {
                    cache.put(fontname, Typeface.createFromAsset(context.getAssets(), fontname));
                } catch (Exception e) {
                    Log.e("Typefaces", "Could not get typeface '" + fontname + "' because " + e.getMessage());
                    return null;
                }
            }

            return cache.get(fontname);
        }
    }
}
