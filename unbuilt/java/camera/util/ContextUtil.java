package camera.util;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

/** Utilities for Context classes. */
public final class ContextUtil {

    /**
     * Finds the application from this context by following the base contexts of wrappers.
     *
     * @return the application or null if no underlying application could be found.
     */
    public static Application findApplication(Context context) {
        Context current = getAttributedAppContext(context);
        // Unwraps ContextWrapper layers until an Application is found. A null context, or a
        // context that is not a wrapper, ends the search with null.
        while (!(current instanceof Application)) {
            if (current instanceof ContextWrapper) {
                ContextWrapper parent = (ContextWrapper) current;
                current = parent.getBaseContext();
                // On API 30 and above, the wrapper's attribution tag is reapplied to its base so
                // the tag survives each unwrap.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    String tag = AttributionHelper.attributionTagOf(parent);
                    if (tag != null) {
                        current = AttributionHelper.createAttributionContext(current, tag);
                    }
                }
            } else {
                return null;
            }
        }
        return (Application) current;
    }

    /**
     * Returns Context#getApplicationContext(); on API 30 and above it carries the same
     * attribution tag as the passed context.
     */
    public static Context getAttributedAppContext(Context context) {
        // The tag is applied only when non-null; otherwise the plain application context is
        // returned.
        Context app = context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String attributionTag = AttributionHelper.attributionTagOf(context);
            if (attributionTag != null) {
                app = AttributionHelper.createAttributionContext(app, attributionTag);
            }
        }
        return app;
    }

    /**
     * Holds the API 30 calls, and every caller here reaches them only after the SDK_INT check.
     */
    public static final class AttributionHelper {
        public static Context createAttributionContext(Context base, String tag) {
            return base.createAttributionContext(tag);
        }

        public static String attributionTagOf(Context context) {
            return context.getAttributionTag();
        }
    }
}
