// Stand-in for FirebaseUI's storage image loader (firebase-ui-storage), which needs the real
// firebase-storage and so can't be had here: a Glide ModelLoader that loads a StorageReference
// (here the local-folder storage stand-in) as an InputStream. Only the members the app uses.
package com.firebase.ui.storage.images;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StreamDownloadTask;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;

public class FirebaseImageLoader implements ModelLoader<StorageReference, InputStream> {

    public static class Factory implements ModelLoaderFactory<StorageReference, InputStream> {
        @NonNull
        @Override
        public ModelLoader<StorageReference, InputStream> build(@NonNull MultiModelLoaderFactory factory) {
            return new FirebaseImageLoader();
        }

        @Override
        public void teardown() {
        }
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull StorageReference reference, int width, int height, @NonNull Options options) {
        return new LoadData<>(new StorageKey(reference), new StorageFetcher(reference));
    }

    @Override
    public boolean handles(@NonNull StorageReference reference) {
        return true;
    }

    /** Cache key: the object's path in the bucket. */
    private static final class StorageKey implements Key {
        private final StorageReference reference;

        StorageKey(StorageReference reference) {
            this.reference = reference;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest digest) {
            digest.update(reference.getPath().getBytes(Charset.defaultCharset()));
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof StorageKey && reference.equals(((StorageKey) other).reference);
        }

        @Override
        public int hashCode() {
            return reference.hashCode();
        }
    }

    private static final class StorageFetcher implements DataFetcher<InputStream> {
        private final StorageReference reference;
        private StreamDownloadTask task;
        private InputStream stream;

        StorageFetcher(StorageReference reference) {
            this.reference = reference;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            task = reference.getStream();
            task.addOnSuccessListener(snapshot -> {
                stream = snapshot.getStream();
                callback.onDataReady(stream);
            }).addOnFailureListener(callback::onLoadFailed);
        }

        @Override
        public void cleanup() {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                    // Nothing more to release.
                }
                stream = null;
            }
        }

        @Override
        public void cancel() {
            if (task != null && task.isInProgress()) {
                task.cancel();
            }
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.REMOTE;
        }
    }
}
