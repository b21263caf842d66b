/*
 * Each run enqueues a SetWallpaperWorker job carrying this job's own input data, then schedules
 * the next run of this same worker about six hours ahead. The next run gets the "resource" value
 * advanced one step in the cycle 1, 2, 3, 4 and back to 1. Path, flag and width pass unchanged
 * from run to run. Both requests go through unique work names with KEEP, so an unfinished job of
 * the same name stops the new one from being added.
 */
package com.ralvovel.walltime.Workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class Wallpaper6HourWorker extends Worker {
    public final Context appContext;
    public final String wallpaperPath;
    public final String wallpaperFlag;
    public final int imageWidth;
    public final int resourceMode;

    public Wallpaper6HourWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        appContext = context;
        // Missing keys give null strings, width 0 and resource 1, so a request with no resource
        // behaves as step 1.
        wallpaperPath = getInputData().getString("path");
        wallpaperFlag = getInputData().getString("flag");
        imageWidth = getInputData().getInt("width", 0);
        resourceMode = getInputData().getInt("resource", 1);
    }

    @NonNull
    @Override
    public final ListenableWorker.Result doWork() {
        final OneTimeWorkRequest requestSetWallpaper =
                new OneTimeWorkRequest.Builder(SetWallpaperWorker.class)
                        .setInputData(getInputData())
                        .addTag("SetWallpaper")
                        .build();
        final WorkManager workManager = WorkManager.getInstance(appContext);
        workManager.enqueueUniqueWork("SetWallpaper", ExistingWorkPolicy.KEEP, requestSetWallpaper);
        // A resource outside 1 to 4 schedules no next run, which ends the chain after this
        // wallpaper change.
        if (resourceMode == 2) {
            scheduleWallpaperRefresh(3);
        } else if (resourceMode == 3) {
            scheduleWallpaperRefresh(4);
        } else if (resourceMode == 4) {
            scheduleWallpaperRefresh(1);
        } else if (resourceMode == 1) {
            scheduleWallpaperRefresh(2);
        }
        return ListenableWorker.Result.success();
    }

    public final void scheduleWallpaperRefresh(int _resource) {
        final Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("path", wallpaperPath);
        objectMap.put("flag", wallpaperFlag);
        objectMap.put("width", imageWidth);
        objectMap.put("resource", _resource);
        final androidx.work.Data data = new Data.Builder().putAll(objectMap).build();
        final Calendar calendar = Calendar.getInstance();
        // Adds six hours, then zeroes minutes and seconds (milliseconds are kept), so the run
        // lands at the top of that hour: from 10:47:30 the target is 16:00:00, a delay of 5 h 12
        // min 30 s, so the delay falls between five and six hours.
        calendar.add(Calendar.HOUR_OF_DAY, 6);
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.SECOND,0);
        final long diff = calendar.getTimeInMillis() - Calendar.getInstance().getTimeInMillis();
        final OneTimeWorkRequest refreshRequest =
                new OneTimeWorkRequest.Builder(Wallpaper6HourWorker.class)
                        .setInputData(data)
                        .setInitialDelay(diff, TimeUnit.MILLISECONDS)
                        .addTag("Wallpaper")
                        .build();
        final WorkManager workManager = WorkManager.getInstance(appContext);
        // Cancelling tagged requests first means KEEP finds no older pending refresh under the
        // name, so the new request takes its place.
        workManager.cancelAllWorkByTag("Wallpaper");
        workManager.enqueueUniqueWork("Wallpaper", ExistingWorkPolicy.KEEP, refreshRequest);
    }

}
