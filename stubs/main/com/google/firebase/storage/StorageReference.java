// Stand-in for firebase-storage (not served): part of the local-folder bucket described in FirebaseStorage.java.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Stand-in for firebase-storage's StorageReference: a path inside the local bucket folder.
 */
public class StorageReference {
    final FirebaseStorage storage;
    final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String child = pathString.replaceAll("^/+|/+$", "");
        return new StorageReference(storage, path.isEmpty() ? child : path + "/" + child);
    }

    public String getPath() {
        return "/" + path;
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** Uploads (copies) the file at uri, a file: uri, to this object. */
    public UploadTask putFile(Uri uri) {
        // Only the path of the uri is used, so a content: uri is not opened through a
        // ContentResolver as the real SDK does.
        UploadTask task = new UploadTask(this, new File(uri.getPath()));
        task.queue();
        return task;
    }

    /** Downloads (copies) this object to the file at uri, a file: uri. */
    public FileDownloadTask getFile(Uri uri) {
        FileDownloadTask task = new FileDownloadTask(this, new File(uri.getPath()));
        task.queue();
        return task;
    }

    public StreamDownloadTask getStream() {
        StreamDownloadTask task = new StreamDownloadTask(this);
        task.queue();
        return task;
    }

    public Task<StorageMetadata> getMetadata() {
        TaskCompletionSource<StorageMetadata> source = new TaskCompletionSource<>();
        FirebaseStorage.WORKER.execute(() -> {
            try {
                source.setResult(StorageMetadata.read(this));
            } catch (IOException e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    /** Sets the given custom metadata on this object, keeping what it already has. */
    public Task<StorageMetadata> updateMetadata(StorageMetadata metadata) {
        TaskCompletionSource<StorageMetadata> source = new TaskCompletionSource<>();
        FirebaseStorage.WORKER.execute(() -> {
            try {
                StorageMetadata stored = StorageMetadata.read(this);
                stored.customMetadata.putAll(metadata.customMetadata);
                stored.write(this);
                source.setResult(stored);
            } catch (IOException e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    public Task<Void> delete() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        FirebaseStorage.WORKER.execute(() -> {
            File file = file();
            if (!file.isFile()) {
                // A missing object fails with a plain FileNotFoundException, where the real SDK
                // reports a StorageException for an object that is not found.
                source.setException(new FileNotFoundException("Object does not exist: " + getPath()));
                return;
            }
            file.delete();
            metadataFile().delete();
            source.setResult(null);
        });
        return source.getTask();
    }

    File file() {
        return new File(storage.root, path);
    }

    File metadataFile() {
        return new File(new File(storage.root, ".metadata"), path + ".properties");
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StorageReference && ((StorageReference) other).file().equals(file());
    }

    @Override
    public int hashCode() {
        return file().hashCode();
    }

    @Override
    public String toString() {
        return "gs://local" + getPath();
    }
}
