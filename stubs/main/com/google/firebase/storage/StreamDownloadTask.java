// Stand-in for firebase-storage (not served): part of the local-folder bucket described in FirebaseStorage.java.
package com.google.firebase.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Stand-in for firebase-storage's StreamDownloadTask: opens an object of the bucket folder as a
 * stream (used to load cloud images).
 */
public class StreamDownloadTask extends StorageTask<StreamDownloadTask.TaskSnapshot> {
    private InputStream stream;

    StreamDownloadTask(StorageReference reference) {
        super(reference);
    }

    @Override
    TaskSnapshot run() throws Exception {
        File object = reference.file();
        if (!object.isFile()) {
            throw new FileNotFoundException("Object does not exist: " + reference.getPath());
        }
        totalByteCount = object.length();
        stream = new FileInputStream(object);
        return snapshot();
    }

    @Override
    TaskSnapshot snapshot() {
        return new TaskSnapshot(stream, totalByteCount);
    }

    public class TaskSnapshot {
        private final InputStream stream;
        private final long totalByteCount;

        TaskSnapshot(InputStream stream, long totalByteCount) {
            this.stream = stream;
            this.totalByteCount = totalByteCount;
        }

        public InputStream getStream() {
            return stream;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }
}
