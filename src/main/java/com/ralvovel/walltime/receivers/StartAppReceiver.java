/*
 * Restores the wallpaper schedule once the device finishes booting, following the same steps as
 * the time-zone receiver. It reads SettingsApp, cancels Wallpaper-tagged work, and starts a
 * WallpaperTask only when both Path and Flag were saved.
 */
package com.ralvovel.walltime.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.ui.WallpaperTask;

import androidx.work.WorkManager;

import kotlin.jvm.internal.Intrinsics;

public final class StartAppReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        if (Intrinsics.areEqual("android.intent.action.BOOT_COMPLETED", intent.getAction())) {
            SharedPreferences preferences = context.getSharedPreferences("SettingsApp", 0);
            if (preferences == null) {
                return;
            }
            String path = preferences.getString("Path", null);
            int timing = preferences.getInt("Timing", -1);
            int width = preferences.getInt("Width", -1);
            String flag = preferences.getString("Flag", null);
            // Clearing work first keeps a task left over from before the reboot from running next
            // to the new one, and also when no task is restarted.
            WorkManager.getInstance(context).cancelAllWorkByTag("Wallpaper");
            // Restart the wallpaper task with the saved settings.
            if (path != null && flag != null) {
                WallpaperTask wallpaperTask;
                // An unrecognised flag returns without a task, so the device is left with no
                // wallpaper work scheduled.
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
