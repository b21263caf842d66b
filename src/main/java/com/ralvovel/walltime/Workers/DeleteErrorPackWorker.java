package com.ralvovel.walltime.Workers;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ralvovel.walltime.R;

import java.io.File;

/**
 * Removes what is left of a pack whose download or saving failed: the pack named by the
 * "ErrorPack" setting, in the library folder (with its zip) and in personal_collection. The
 * setting is cleared afterwards.
 */
public final class DeleteErrorPackWorker extends Worker {

    public DeleteErrorPackWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        SharedPreferences preferences = context.getSharedPreferences("SettingsApp", 0);
        String packName = preferences.getString("ErrorPack", null);
        if (packName == null || packName.isEmpty()) {
            return Result.success();
        }
        File libraryDir = new File(context.getFilesDir(), context.getString(R.string.app_name));
        File personalDir = new File(context.getFilesDir(), "personal_collection");
        deleteInside(libraryDir, new File(libraryDir, packName));
        deleteInside(libraryDir, new File(libraryDir, packName + ".zip"));
        deleteInside(personalDir, new File(personalDir, packName));
        preferences.edit().putString("ErrorPack", null).apply();
        return Result.success();
    }

    /** Deletes file (recursively) when it lies inside dir; a name with "../" is left alone. */
    private static void deleteInside(File dir, File file) {
        try {
            if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                return;
            }
        } catch (java.io.IOException e) {
            return;
        }
        deleteRecursively(file);
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
