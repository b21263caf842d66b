package app.ui;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

/**
 * Loads the app's fonts from assets/fonts/<name>.ttf, each one once per process.
 */
public final class FontLoader {

    private static final Hashtable<String, Typeface> cache = new Hashtable<>();

    private FontLoader() {
    }

    public static Typeface getTypeface(Context context, String name) {
        // Holding the lock makes the check and the put one step, so two threads never load the
        // same font together. Hashtable alone locks each call separately.
        synchronized (cache) {
            // A failed load is not cached, so it is tried again on the next call.
            if (!cache.containsKey(name)) {
                try {
                    cache.put(name, Typeface.createFromAsset(context.getAssets(), "fonts/" + name + ".ttf"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // This is null when the font failed to load.
            return cache.get(name);
        }
    }
}
