/*
 * Backs up and restores wallpapers. doWork calls saveBackup when the input "function" is "save"
 * and loadBackup otherwise; an IOException or runtime error makes the work fail. saveBackup copies
 * the home and lock wallpaper files into filesDir/backup_wallpaper through copyWallpaper.
 * loadBackup sets them back from there, or clears to the default when neither file is readable.
 * WallpaperTask calls saveBackup directly, outside any worker.
 */
package com.ralvovel.walltime.Workers;

import android.app.WallpaperManager;
import android.content.Context;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Keeps the wallpaper the user had before a collection was started: function "save" copies the
 * current home and lock wallpapers to filesDir/backup_wallpaper, function "load" puts them back
 * (or the system default when none was saved).
 */
public final class SaveBackupWallpaperWorker extends Worker {

    public SaveBackupWallpaperWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            // A missing "function" is null, so "save".equals(...) is false and the backup is
            // loaded.
            if ("save".equals(getInputData().getString("function"))) {
                saveBackup(getApplicationContext());
            } else {
                loadBackup(getApplicationContext());
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return Result.failure();
        }
        return Result.success();
    }

    public static void saveBackup(Context context) throws IOException {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        File folder = new File(context.getFilesDir(), "backup_wallpaper");
        folder.mkdirs();
        copyWallpaper(wallpaperManager, WallpaperManager.FLAG_SYSTEM, new File(folder, "system"));
        copyWallpaper(wallpaperManager, WallpaperManager.FLAG_LOCK, new File(folder, "lock"));
    }

    public static void loadBackup(Context context) throws IOException {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        File folder = new File(context.getFilesDir(), "backup_wallpaper");
        File system = new File(folder, "system");
        File lock = new File(folder, "lock");
        // With neither file readable, clear() puts back the system default wallpaper.
        if (!system.canRead() && !lock.canRead()) {
            wallpaperManager.clear();
            return;
        }
        // Without a separate lock wallpaper the home one is put on both screens.
        int systemFlags = lock.canRead() ? WallpaperManager.FLAG_SYSTEM
                : WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK;
        // When only "system" is readable, it is set once with FLAG_SYSTEM | FLAG_LOCK. When both
        // are readable, home gets FLAG_SYSTEM and then lock gets FLAG_LOCK.
        if (system.canRead()) {
            try (InputStream in = new FileInputStream(system)) {
                // A null visible crop uses the whole image. true marks the wallpaper as allowed in
                // backups.
                wallpaperManager.setStream(in, null, true, systemFlags);
            }
        }
        if (lock.canRead()) {
            try (InputStream in = new FileInputStream(lock)) {
                wallpaperManager.setStream(in, null, true, WallpaperManager.FLAG_LOCK);
            }
        }
    }

    private static void copyWallpaper(WallpaperManager wallpaperManager, int which, File target) throws IOException {
        // The old copy is deleted first. A wallpaper that cannot be read now then leaves no file
        // from an earlier save, and loadBackup's canRead checks treat it as absent.
        target.delete();
        // Reading the wallpaper may be refused (no permission): then nothing is kept for it.
        ParcelFileDescriptor descriptor;
        try {
            descriptor = wallpaperManager.getWallpaperFile(which);
        } catch (SecurityException e) {
            return;
        }
        // With no descriptor there is nothing to copy, so no file is kept for that screen.
        if (descriptor == null) {
            return;
        }
        // AutoCloseInputStream also closes the descriptor when the stream is closed.
        try (InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(descriptor);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
