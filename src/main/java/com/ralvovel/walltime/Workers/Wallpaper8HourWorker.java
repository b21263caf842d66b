package com.ralvovel.walltime.Workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import d3.m_2;

import e3.j;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Worker that sets the wallpaper now, then reschedules itself eight hours ahead with the next
 * resource in the cycle 1, 2, 3, 1.
 */
public final class Wallpaper8HourWorker extends Worker {
    public final Context appContext;
    public final String wallpaperPath;
    public final String wallpaperFlag;
    public final int imageWidth;
    public final int resourceMode;

    public Wallpaper8HourWorker(Context context, WorkerParameters workerParams) {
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
        j.d(appContext).b("SetWallpaper", 2, requestSetWallpaper);
        // Only resources 1 to 3 cycle here; any other value, including 4, schedules nothing and
        // ends the chain.
        if (resourceMode == 2) {
            scheduleWallpaperRefresh(3);
        } else if (resourceMode == 3) {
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
        // Rounds to the top of the hour eight hours ahead; at 10:37:20 the target is 18:00:00, a
        // delay of about 7 h 23 m.
        calendar.add(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.SECOND,0);
        final long diff = calendar.getTimeInMillis() - Calendar.getInstance().getTimeInMillis();
        final m_2 refreshRequest =
                new m_2.a_2(Wallpaper8HourWorker.class)
                        .d(data)
                        .c(diff, TimeUnit.MILLISECONDS)
                        .a("Wallpaper")
                        .b();
        final j workManager = j.d(appContext);
        // The existing "Wallpaper" chain is cancelled first so that only one refresh stays queued.
        workManager.c("Wallpaper");
        workManager.b("Wallpaper", 2, refreshRequest);
    }

}
