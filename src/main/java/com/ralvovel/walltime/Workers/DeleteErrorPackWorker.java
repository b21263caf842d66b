package com.ralvovel.walltime.Workers;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ralvovel.walltime.R;

import java.io.File;
import java.io.IOException;

import util.FileUtils;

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
        // With no pack recorded there is nothing to remove. Success keeps the work from running
        // again.
        if (packName == null || packName.isEmpty()) {
            return Result.success();
        }
        // The library folder's name comes from the app_name string resource.
        File libraryDir = new File(context.getFilesDir(), context.getString(R.string.app_name));
        File personalDir = new File(context.getFilesDir(), "personal_collection");
        try {
            FileUtils.deleteFile(new File(libraryDir, packName));
            FileUtils.deleteFile(new File(libraryDir, packName + ".zip"));
            FileUtils.deleteFile(new File(personalDir, packName));
        } catch (IOException e) {
            // The setting is left in place, so the retry deletes the same pack again.
            return Result.retry();
        }
        // The setting is cleared only after all three deletes have completed without an exception.
        preferences.edit().putString("ErrorPack", null).apply();
        return Result.success();
    }
}
