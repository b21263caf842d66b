/*
 * A predicate function that reports whether a wallpaper's timestamp lies at least 24 hours before
 * the captured calendar time.
 */
package app.screens;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import app.model2.LocalWallpaper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CollectionExpiryCheck extends Lambda implements Function1 {
    public final Calendar calendar;

    public CollectionExpiryCheck(Calendar calendar) {
        super(1);
        this.calendar = calendar;
    }

    @Override
    public final Object invoke(Object obj) {
        LocalWallpaper it = (LocalWallpaper) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // it.timestamp must be in epoch milliseconds like getTimeInMillis. Hours are truncated, so
        // a 23 h 59 min gap gives 23 and false, and exactly 24 h gives true.
        return Boolean.valueOf(TimeUnit.MILLISECONDS.toHours(this.calendar.getTimeInMillis() - it.timestamp) >= 24);
    }
}
