// Stand-in for firebase-storage (not served): part of the local-folder bucket described in FirebaseStorage.java.
package com.google.firebase.storage;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for firebase-storage (not served): a bucket kept in a local folder. Objects are plain
 * files under the folder, their metadata sits beside them in ".metadata". The folder is the
 * system property "walltime.storage.dir" when set, else "cloud_storage" in the app's
 * no-backup files dir.
 */
public class FirebaseStorage {
    private static FirebaseStorage instance;

    /** One worker thread does the file work of all tasks, in the order they were started. */
    static final ExecutorService WORKER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "storage-standin");
        thread.setDaemon(true);
        return thread;
    });

    final File root;

    private FirebaseStorage(File root) {
        this.root = root;
    }

    public static synchronized FirebaseStorage getInstance() {
        File root = rootFolder();
        // A new instance is made whenever the folder property changes, and references made earlier
        // keep the old folder.
        if (instance == null || !instance.root.equals(root)) {
            instance = new FirebaseStorage(root);
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    private static File rootFolder() {
        String dir = System.getProperty("walltime.storage.dir");
        if (dir != null) {
            return new File(dir);
        }
        try {
            android.content.Context context = (android.content.Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return new File(context.getNoBackupFilesDir(), "cloud_storage");
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new IllegalStateException("No storage folder: set walltime.storage.dir", e);
        }
    }
}
