package com.ralvovel.walltime.Workers;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

/**
 * Sets image number "resource" (1-based, in file-name order) of the collection folder "path" as
 * the wallpaper of the screens named by "flag" ("system", "lock" or "all"), scaled down to the
 * screen "width" when wider, and dimmed when the "BlackoutWallpaper" setting is on.
 */
public final class SetWallpaperWorker extends Worker {

    public SetWallpaperWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        String path = getInputData().getString("path");
        String flag = getInputData().getString("flag");
        int width = getInputData().getInt("width", 0);
        int resource = getInputData().getInt("resource", 1);
        // listFiles gives null when the path is missing or is not a folder.
        File[] files = path != null ? new File(path).listFiles() : null;
        // resource is 1-based: 1 takes the first file. Zero or a value past the count fails.
        if (files == null || resource < 1 || resource > files.length) {
            return Result.failure();
        }
        // The same order as the preview's pages, so image n is the n-th time slot of the day.
        Arrays.sort(files);
        // decodeFile returns null for a file that is not a readable image.
        Bitmap bitmap = BitmapFactory.decodeFile(files[resource - 1].getPath());
        if (bitmap == null) {
            return Result.failure();
        }
        if (width > 0 && bitmap.getWidth() > width) {
            // The height keeps the aspect ratio and is computed in long to avoid int overflow. For
            // example, 2160x3840 scaled to width 1080 gives 1080x1920.
            bitmap = Bitmap.createScaledBitmap(bitmap, width, (int) ((long) bitmap.getHeight() * width / bitmap.getWidth()), true);
        }
        // The "dim wallpaper" setting lays one layer of black at 40 % opacity over the image.
        if (getApplicationContext().getSharedPreferences("SettingsApp", 0).getBoolean("BlackoutWallpaper", false)) {
            // Decoded bitmaps are immutable and Canvas needs a mutable one, hence the ARGB_8888
            // copy.
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            new Canvas(bitmap).drawColor(0x66000000);
        }
        int which;
        if ("system".equals(flag)) {
            which = WallpaperManager.FLAG_SYSTEM;
        } else if ("lock".equals(flag)) {
            which = WallpaperManager.FLAG_LOCK;
        } else {
            // Any other flag, including none, sets both screens.
            which = WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK;
        }
        try {
            WallpaperManager.getInstance(getApplicationContext()).setBitmap(bitmap, null, true, which);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // Failure is final and not retried.
            return Result.failure();
        }
        return Result.success();
    }
}
