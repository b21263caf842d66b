/*
 * Each run enqueues a SetWallpaperWorker job with this job's own input data, then schedules the
 * next run of this same worker about eight hours ahead. The next run gets the "resource" value
 * advanced in the three-step cycle 1, 2, 3 and back to 1, while path, flag and width pass through
 * unchanged. Both requests use unique work names with KEEP, so an unfinished job of the same name
 * blocks the new one.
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

public final class Wallpaper8HourWorker extends Worker {
    public final Context appContext;
    public final String wallpaperPath;
    public final String wallpaperFlag;
    public final int imageWidth;
    public final int resourceMode;

    public Wallpaper8HourWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        appContext = context;
        wallpaperPath = getInputData().getString("path");
        wallpaperFlag = getInputData().getString("flag");
        imageWidth = getInputData().getInt("width", 0);
        // Missing keys give null strings, width 0 and resource 1, so a request with no resource
        // starts the cycle at step 1.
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
        WorkManager.getInstance(appContext).enqueueUniqueWork("SetWallpaper", ExistingWorkPolicy.KEEP, requestSetWallpaper);
        // Resource 4, or any value outside 1 to 3, gets no next run here, which ends the chain.
        if (resourceMode == 2) {
            scheduleWallpaperRefresh(3);
        } else if (resourceMode == 3) {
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
        // Eight hours ahead, rounded down to the top of that hour: from 10:47:30 the target is
        // 18:00:00, a delay of 7 h 12 min 30 s.
        calendar.add(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.SECOND,0);
        final long diff = calendar.getTimeInMillis() - Calendar.getInstance().getTimeInMillis();
        final OneTimeWorkRequest refreshRequest =
                new OneTimeWorkRequest.Builder(Wallpaper8HourWorker.class)
                        .setInputData(data)
                        .setInitialDelay(diff, TimeUnit.MILLISECONDS)
                        .addTag("Wallpaper")
                        .build();
        final WorkManager workManager = WorkManager.getInstance(appContext);
        // Clearing tagged requests first lets KEEP find no older pending refresh, so this request
        // replaces it.
        workManager.cancelAllWorkByTag("Wallpaper");
        workManager.enqueueUniqueWork("Wallpaper", ExistingWorkPolicy.KEEP, refreshRequest);
    }

}
