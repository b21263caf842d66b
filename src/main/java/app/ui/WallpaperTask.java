package app.ui;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.ralvovel.walltime.Workers.SaveBackupWallpaperWorker;
import com.ralvovel.walltime.Workers.SetWallpaperWorker;
import com.ralvovel.walltime.Workers.Wallpaper3HourWorker;
import com.ralvovel.walltime.Workers.Wallpaper4HourWorker;
import com.ralvovel.walltime.Workers.Wallpaper6HourWorker;
import com.ralvovel.walltime.Workers.Wallpaper8HourWorker;

import java.io.IOException;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Starts a collection as wallpaper: the image of the current time slot (the day split from
 * midnight into slots of "timing" hours) is set at once through SetWallpaperWorker (unique work
 * "SetWallpaper"), and the worker of that interval is scheduled for the start of the next slot
 * (tag and unique work "Wallpaper"); from there each worker reschedules itself.
 */
public final class WallpaperTask {
    private final Context context;
    private final String path;
    private final int timing;
    private final int width;
    private final String flag;

    public WallpaperTask(Context context, String path, int timing, int width, String flag) {
        this.context = context;
        this.path = path;
        this.timing = timing;
        this.width = width;
        this.flag = flag;
    }

    public void start() {
        // An interval other than 3, 4, 6 or 8 hours does nothing at all: no backup and no work is
        // queued.
        Class<? extends ListenableWorker> rotationWorker = rotationWorker(timing);
        if (rotationWorker == null) {
            return;
        }
        // 24 divided by 3, 4, 6 or 8 gives 8, 6, 4 or 3 slots, always with no remainder.
        int slots = 24 / timing;
        Calendar now = Calendar.getInstance();
        // For example, at 14:30 with timing 4 this gives slot 3, which covers 12:00 to 16:00.
        int slot = now.get(Calendar.HOUR_OF_DAY) / timing;
        // The wallpaper the user had is kept once, when no collection is running yet.
        if (context.getSharedPreferences("SettingsApp", 0).getString("Path", null) == null) {
            try {
                SaveBackupWallpaperWorker.saveBackup(context);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        WorkManager workManager = WorkManager.getInstance(context);
        // Images are numbered from 1, so slot 3 shows image 4.
        OneTimeWorkRequest setWallpaper = new OneTimeWorkRequest.Builder(SetWallpaperWorker.class)
                .setInputData(inputData(slot + 1))
                .addTag("SetWallpaper")
                .build();
        try {
            // Waits until the request is stored, so observers of "SetWallpaper" see this request.
            workManager.enqueueUniqueWork("SetWallpaper", ExistingWorkPolicy.REPLACE, setWallpaper).getResult().get();
        } catch (Exception e) {
            // A failed or interrupted wait is only printed; the rotation below is still scheduled.
            e.printStackTrace();
        }
        Calendar next = (Calendar) now.clone();
        // For the last slot this gives 24. The lenient Calendar rolls that over to 00:00 the next
        // day: at 22:10 with timing 8, the next slot starts at midnight.
        next.set(Calendar.HOUR_OF_DAY, (slot + 1) * timing);
        next.set(Calendar.MINUTE, 0);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        // The next image wraps after the last slot: with 3 slots, slot 2 is followed by image 1.
        // At 14:30 with timing 4, the delay is 90 minutes.
        OneTimeWorkRequest rotation = new OneTimeWorkRequest.Builder(rotationWorker)
                .setInputData(inputData((slot + 1) % slots + 1))
                .setInitialDelay(next.getTimeInMillis() - now.getTimeInMillis(), TimeUnit.MILLISECONDS)
                .addTag("Wallpaper")
                .build();
        // Cancelling first matters because KEEP keeps a pending "Wallpaper" request, which would
        // still carry the old path and timing. Cancelled work no longer blocks the new request.
        workManager.cancelAllWorkByTag("Wallpaper");
        workManager.enqueueUniqueWork("Wallpaper", ExistingWorkPolicy.KEEP, rotation);
    }

    private Data inputData(int resource) {
        return new Data.Builder()
                .putString("path", path)
                .putString("flag", flag)
                .putInt("width", width)
                .putInt("resource", resource)
                .build();
    }

    /**
     * These intervals are the only ones that divide the day evenly into slots.
     */
    private static Class<? extends ListenableWorker> rotationWorker(int timing) {
        switch (timing) {
            case 3:
                return Wallpaper3HourWorker.class;
            case 4:
                return Wallpaper4HourWorker.class;
            case 6:
                return Wallpaper6HourWorker.class;
            case 8:
                return Wallpaper8HourWorker.class;
            default:
                return null;
        }
    }
}
