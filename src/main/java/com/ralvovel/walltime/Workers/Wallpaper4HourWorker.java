/*
 * Keeps a 4-hourly wallpaper cycle going. Each run hands its own input to a SetWallpaperWorker.
 * Then, when its resource is 1 to 6, it schedules the next run of this class for the top of the
 * hour four hours ahead, with the following resource. The constructor stores the input in fields,
 * and scheduleWallpaperRefresh rebuilds the request from them, so path, flag and width stay the
 * same along the chain and only resource advances.
 */
package com.ralvovel.walltime.Workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Worker that sets the wallpaper now, then reschedules itself 4 hours ahead with the next
 * resource in the cycle 1 to 6, like Wallpaper6HourWorker and Wallpaper8HourWorker.
 */
public final class Wallpaper4HourWorker extends Worker {
    public final Context appContext;
    public final String wallpaperPath;
    public final String wallpaperFlag;
    public final int imageWidth;
    public final int resourceMode;

    public Wallpaper4HourWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        appContext = context;
        wallpaperPath = getInputData().getString("path");
        wallpaperFlag = getInputData().getString("flag");
        imageWidth = getInputData().getInt("width", 0);
        // A missing "resource" counts as 1, so the cycle starts at image 1.
        resourceMode = getInputData().getInt("resource", 1);
    }

    @NonNull
    @Override
    public Result doWork() {
        OneTimeWorkRequest requestSetWallpaper = new OneTimeWorkRequest.Builder(SetWallpaperWorker.class)
                .setInputData(getInputData())
                .addTag("SetWallpaper")
                .build();
        // With KEEP, a "SetWallpaper" request that is still pending wins, and this new one is not
        // enqueued.
        WorkManager.getInstance(appContext).enqueueUniqueWork("SetWallpaper", ExistingWorkPolicy.KEEP, requestSetWallpaper);
        // Resource values outside 1 to 6 schedule nothing, so the chain stops there.
        if (resourceMode >= 1 && resourceMode <= 6) {
            // Advances and wraps the cycle: 2 gives 3, and 6 gives 6 % 6 + 1 = 1.
            scheduleWallpaperRefresh(resourceMode % 6 + 1);
        }
        return Result.success();
    }

    public void scheduleWallpaperRefresh(int resource) {
        Data data = new Data.Builder()
                .putString("path", wallpaperPath)
                .putString("flag", wallpaperFlag)
                .putInt("width", imageWidth)
                .putInt("resource", resource)
                .build();
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.HOUR_OF_DAY, 4);
        // Setting minutes and seconds to zero rounds the target down to the hour. At 14:25:40 the
        // target is 18:00, a wait of about 3 h 34 min and never a full 4 h. At 22:50 the target
        // rolls into the next day, at 02:00.
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // The difference is taken against a fresh "now", so it is the delay from the moment of
        // enqueueing.
        long diff = calendar.getTimeInMillis() - Calendar.getInstance().getTimeInMillis();
        OneTimeWorkRequest refreshRequest = new OneTimeWorkRequest.Builder(Wallpaper4HourWorker.class)
                .setInputData(data)
                .setInitialDelay(diff, TimeUnit.MILLISECONDS)
                .addTag("Wallpaper")
                .build();
        WorkManager workManager = WorkManager.getInstance(appContext);
        // Work enqueued here under the unique name "Wallpaper" also has that tag. Cancelling it
        // first means KEEP finds no earlier pending chain and enqueues this request.
        workManager.cancelAllWorkByTag("Wallpaper");
        workManager.enqueueUniqueWork("Wallpaper", ExistingWorkPolicy.KEEP, refreshRequest);
    }
}
