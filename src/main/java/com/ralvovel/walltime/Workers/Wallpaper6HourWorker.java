package com.ralvovel.walltime.Workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import d3.m_2;
import d3.r_2;

import e3.j;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Worker that sets the wallpaper now, then reschedules itself six hours ahead with the next
 * resource in the cycle 1, 2, 3, 4, 1.
 */
public final class Wallpaper6HourWorker extends Worker {
    public final Context appContext;
    public final String wallpaperPath;
    public final String wallpaperFlag;
    public final int imageWidth;
    public final int resourceMode;

    public Wallpaper6HourWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        appContext = context;
        // Path and flag are read as strings and may be null when the input lacks them; width
        // defaults to 0 and resource to 1.
        wallpaperPath = getInputData().getString("path");
        wallpaperFlag = getInputData().getString("flag");
        imageWidth = getInputData().getInt("width", 0);
        resourceMode = getInputData().getInt("resource", 1);
    }

    @NonNull
    @Override
    public final ListenableWorker.Result doWork() {
        final m_2 requestSetWallpaper =
                new m_2.a_2(SetWallpaperWorker.class)
                        .d(getInputData())
                        .a("SetWallpaper")
                        .b();
        final r_2 workManager = j.d(appContext);
        // The SetWallpaper job is enqueued under a unique name, so a pending run with that name is
        // governed by policy 2 rather than duplicated.
        workManager.b("SetWallpaper", 2, requestSetWallpaper);
        // Resource values outside 1 to 4 schedule nothing, so the chain stops there.
        if (resourceMode == 2) {
            scheduleWallpaperRefresh(3);
        } else if (resourceMode == 3) {
            scheduleWallpaperRefresh(4);
        } else if (resourceMode == 4) {
            scheduleWallpaperRefresh(1);
        } else if (resourceMode == 1) {
            scheduleWallpaperRefresh(2);
        }
        return new ListenableWorker.Result.c_2();
    }

    public final void scheduleWallpaperRefresh(int _resource) {
        final Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("path", wallpaperPath);
        objectMap.put("flag", wallpaperFlag);
        objectMap.put("width", imageWidth);
        objectMap.put("resource", _resource);
        // The same path, flag and width are carried forward so every link in the chain receives
        // identical settings apart from the resource.
        final androidx.work.Data data = new androidx.work.Data(objectMap);
        androidx.work.Data.d(data);
        final Calendar calendar = Calendar.getInstance();
        // Rounds to the top of the hour six hours ahead; at 10:37:20 the target is 16:00:00, so
        // the delay lands between five and six hours.
        calendar.add(Calendar.HOUR_OF_DAY, 6);
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.SECOND,0);
        // A second Calendar is read here, so the delay is measured a few milliseconds after the
        // target was computed.
        final long diff = calendar.getTimeInMillis() - Calendar.getInstance().getTimeInMillis();
        final m_2 refreshRequest =
                new m_2.a_2(Wallpaper6HourWorker.class)
                        .d(data)
                        .c(diff, TimeUnit.MILLISECONDS)
                        .a("Wallpaper")
                        .b();
        final j workManager = j.d(appContext);
        // The existing "Wallpaper" chain is cancelled before the new request is enqueued, leaving
        // only one pending refresh.
        workManager.c("Wallpaper");
        workManager.b("Wallpaper", 2, refreshRequest);
    }

}
