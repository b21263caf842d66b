/*
 * Reschedules the wallpaper work when the time zone changes. It reads the saved settings from the
 * private SettingsApp preferences, cancels every WorkManager job tagged Wallpaper, and starts a
 * new WallpaperTask built from those settings. Broadcasts with any other action are ignored.
 * Timing and Width fall back to -1 when they were never saved and are passed on unchanged.
 */
package com.ralvovel.walltime.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.ui.WallpaperTask;

import androidx.work.WorkManager;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeTimeReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        if (Intrinsics.areEqual("android.intent.action.TIMEZONE_CHANGED", intent.getAction())) {
            SharedPreferences preferences = context.getSharedPreferences("SettingsApp", 0);
            if (preferences == null) {
                return;
            }
            String path = preferences.getString("Path", null);
            int timing = preferences.getInt("Timing", -1);
            int width = preferences.getInt("Width", -1);
            String flag = preferences.getString("Flag", null);
            // Cancelling comes before the Path and Flag check, so when either is missing the old
            // work is stopped and nothing replaces it.
            WorkManager.getInstance(context).cancelAllWorkByTag("Wallpaper");
            // Restart the wallpaper task with the saved settings.
            if (path != null && flag != null) {
                WallpaperTask wallpaperTask;
                // Only system, all and lock start a task; any other flag returns here, after the
                // existing work has already been cancelled.
                switch (flag) {
                    case "system":
                        wallpaperTask = new WallpaperTask(context, path, timing, width, "system");
                        break;
                    case "all":
                        wallpaperTask = new WallpaperTask(context, path, timing, width, "all");
                        break;
                    case "lock":
                        wallpaperTask = new WallpaperTask(context, path, timing, width, "lock");
                        break;
                    default:
                        return;
                }
                wallpaperTask.start();
            }
        }
    }
}
