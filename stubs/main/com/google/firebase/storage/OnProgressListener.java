// Stand-in for firebase-storage (not served): part of the local-folder bucket described in FirebaseStorage.java.
package com.google.firebase.storage;

/**
 * Stand-in for firebase-storage's OnProgressListener.
 */
public interface OnProgressListener<ProgressT> {
    void onProgress(ProgressT snapshot);
}
