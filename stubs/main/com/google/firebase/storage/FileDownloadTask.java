// Stand-in for firebase-storage (not served): part of the local-folder bucket described in FirebaseStorage.java.
package com.google.firebase.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for firebase-storage's FileDownloadTask: copies an object of the bucket folder to a
 * local file.
 */
public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {
    private final File destination;

    FileDownloadTask(StorageReference reference, File destination) {
        super(reference);
        this.destination = destination;
    }

    @Override
    TaskSnapshot run() throws Exception {
        // A missing object fails here with FileNotFoundException, whereas the real SDK fails a
        // download of a missing object with a StorageException.
        File object = reference.file();
        if (!object.isFile()) {
            throw new FileNotFoundException("Object does not exist: " + reference.getPath());
        }
        totalByteCount = object.length();
        try (InputStream in = new FileInputStream(object); OutputStream out = new FileOutputStream(destination)) {
            copy(in, out);
        }
        return snapshot();
    }

    @Override
    TaskSnapshot snapshot() {
        return new TaskSnapshot(bytesTransferred, totalByteCount);
    }

    public class TaskSnapshot {
        private final long bytesTransferred;
        private final long totalByteCount;

        TaskSnapshot(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }
}
