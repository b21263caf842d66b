// Stand-in for firebase-storage (not served): part of the local-folder bucket described in FirebaseStorage.java.
package com.google.firebase.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for firebase-storage's UploadTask: copies a local file into the bucket folder.
 */
public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    private final File sourceFile;

    UploadTask(StorageReference reference, File sourceFile) {
        super(reference);
        this.sourceFile = sourceFile;
    }

    @Override
    TaskSnapshot run() throws Exception {
        File target = reference.file();
        target.getParentFile().mkdirs();
        File partial = new File(target.getPath() + ".upload");
        totalByteCount = sourceFile.length();
        try (InputStream in = new FileInputStream(sourceFile); OutputStream out = new FileOutputStream(partial)) {
            copy(in, out);
        } catch (Exception e) {
            partial.delete();
            throw e;
        }
        replace(partial, target);
        // A new object starts without the custom metadata of one it replaced.
        reference.metadataFile().delete();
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

        public StorageReference getStorage() {
            return reference;
        }
    }
}
