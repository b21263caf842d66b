/*
 * Tracks the download-and-unpack state of a collection. status is a MutableStateFlow starting at
 * state 5, and statusLiveData mirrors it for observers. downloadCollection launches
 * DownloadCollectionJob on the IO dispatcher; that job calls unzipCollection or deleteCollection,
 * and unzipCollection itself falls back to deleteCollection. Both choices use
 * statusLiveData.hasActiveObservers, so when nothing observes the status, the downloaded files are
 * removed instead of kept.
 */
package app.viewmodels;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.model2.LoadingCollectionModel;

import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.CoroutineContext;

import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class DownloadCollectionViewModel extends ViewModel {
    public final LiveData<LoadingCollectionModel> statusLiveData;

    public final MutableStateFlow<LoadingCollectionModel> status;

    /**
     * Only collectionName is null-checked here; each call starts an independent job in the view
     * model scope.
     */
    public final void downloadCollection(@NonNull Context context, @NonNull String collectionUrl, @NonNull String collectionName) {
        Intrinsics.checkNotNullParameter(collectionName, "name");
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DownloadCollectionJob(collectionUrl, context, collectionName, this, null));
    }

    /**
     * Extracts every file entry into a folder beside the archive, named after it without the
     * extension, so dir/nature.zip goes into dir/nature. It publishes state 4 after each entry and
     * state 2 when done, and any IOException propagates to the caller.
     */
    public static void unzipCollection(DownloadCollectionViewModel viewModel, File zip) throws IOException {
        File targetDir = new File(zip.getParentFile(), FilesKt.getNameWithoutExtension(zip));
        targetDir.mkdirs();
        ZipFile zipFile = new ZipFile(zip);
        Throwable zipError = null;

        try {
            // Directory entries are filtered out; their folders are created from each file's
            // parent path instead.
            Sequence entries = SequencesKt.asSequence(CollectionsKt.iterator(zipFile.entries()));
            Iterator iterator = SequencesKt.filter(
                    entries, NonDirectoryFilter.$instance).iterator();

            while (iterator.hasNext()) {
                ZipEntry zipEntry = (ZipEntry) iterator.next();
                File outputFile = new File(targetDir, zipEntry.getName());
                // Rejects entries whose resolved path would land outside targetDir, such as ../x.
                // Appending the separator stops a sibling such as dir/nature2 from matching the
                // dir/nature prefix. Throwing ends the whole extraction and leaves the files
                // already written in place.
                if (!outputFile.getCanonicalPath().startsWith(targetDir.getCanonicalPath() + File.separator)) {
                    throw new IOException("Zip entry is outside of the target folder: " + zipEntry.getName());
                }
                final File parentFile = outputFile.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }

                // Each nested try closes its stream through closeFinally, which adds any failure
                // on close as suppressed to the error being thrown instead of hiding that error.
                InputStream inputStream = zipFile.getInputStream(zipEntry);
                Throwable readError = null;
                try {
                    OutputStream outputStream = new FileOutputStream(outputFile);
                    Throwable writeError = null;
                    try {
                        Intrinsics.checkNotNullExpressionValue(inputStream, "input");
                        byte[] buffer = new byte[8192];

                        // read returns -1 at the end of the entry, which ends the copy.
                        for (int readedBytes = inputStream.read(buffer); readedBytes >= 0; readedBytes = inputStream.read(buffer)) {
                            outputStream.write(buffer, 0, readedBytes);
                        }
                    } catch (Throwable copyFailure) {
                        writeError = copyFailure;
                        throw copyFailure;
                    } finally {
                        CloseableKt.closeFinally(outputStream, writeError);
                    }
                } catch (Throwable entryFailure) {
                    readError = entryFailure;
                    throw entryFailure;
                } finally {
                    CloseableKt.closeFinally(inputStream, readError);
                }

                viewModel.status.setValue(new LoadingCollectionModel(4, 0, null, 6));
            }
        } catch (Throwable unzipFailure) {
            zipError = unzipFailure;
            throw unzipFailure;
        } finally {
            CloseableKt.closeFinally(zipFile, zipError);
        }

        // The final status is published only when statusLiveData has active observers; otherwise
        // the archive's folder and its name without extension are handed to deleteCollection.
        boolean isLiveDataActive = viewModel.statusLiveData.hasActiveObservers();
        if (isLiveDataActive) {
            Timber.d("Collection has been unzipped");
            viewModel.status.setValue(new LoadingCollectionModel(2, 0, null, 6));
        } else {
            // The same folder and base name that unzipCollection extracted into.
            File collectionFolder = zip.getParentFile();
            String name = FilesKt.getNameWithoutExtension(zip);
            Intrinsics.checkNotNullExpressionValue(name, "name");
            deleteCollection(collectionFolder, name);
        }
    }

    /**
     * Looks inside collectionFolder for collectionName.zip and for an entry named collectionName,
     * and deletes whichever is readable, the folder together with its contents.
     */
    public static void deleteCollection(File collectionFolder, String collectionName) {
        try {
            // The File calls below declare no IOException; this keeps the handler compilable
            if (false) {
                throw (IOException) null;
            }
            File zipFile = new File(collectionFolder, collectionName + ".zip");
            // canRead serves as an existence test; the result of delete is not checked.
            if (zipFile.canRead()) {
                Timber.d("Zip archive will be deleted!");
                zipFile.delete();
            }

            // The parameter is reused to point at the extracted folder,
            // collectionFolder/collectionName.
            collectionFolder = new File(collectionFolder, collectionName);
            if (collectionFolder.canRead()) {
                Timber.d("Collection folder will be deleted!");
                FilesKt.deleteRecursively(collectionFolder);
            }

            // Logged even when neither the archive nor the folder existed.
            Timber.d("Collection has been deleted");
        } catch (IOException e) {
            Timber.e("Error remove files with errors: %s", e.getMessage());
        }

    }

    /**
     * asLiveData keeps collecting status for 5000 ms after the last observer leaves, so an
     * observer that returns within that time resumes the same collection. State 5 is what
     * observers see before any download.
     */
    public DownloadCollectionViewModel() {
        LoadingCollectionModel value = new LoadingCollectionModel(5, 0, null, 6);
        this.status = StateFlowKt.MutableStateFlow(value);
        CoroutineContext context = ViewModelKt.getViewModelScope(this).getCoroutineContext();
        Intrinsics.checkNotNullParameter(context, "context");
        this.statusLiveData = FlowLiveDataConversions.asLiveData(this.status, context, 5000L);
    }


}
