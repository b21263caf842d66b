package app.viewmodels;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.b1_2;
import androidx.lifecycle.i1_2;
import androidx.lifecycle.j;
import androidx.lifecycle.n_2;

import app.model2.LoadingCollectionModel;

import attrs.StyleableAttrs;

import collections.EnumerationIterator;

import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.CoroutineContext;

import fileio.FileNames;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kotlinx.coroutines.flow.k_2;

import logging.TopicManager;

import kotlin.jvm.internal.Intrinsics;

import sequences.FilteringSequence;
import sequences.FilteringSequenceIterator;
import app.sequence.Sequence;
import sequences.Sequences;

public final class DownloadCollectionViewModel extends b1_2 {
    public final j statusLiveData;

    public final k_2 status;

    /**
     * Work runs on Dispatchers.IO; only collectionName is checked for null.
     */
    public final void downloadCollection(@NonNull Context context, @NonNull String collectionUrl, @NonNull String collectionName) {
        Intrinsics.checkNotNullParameter(collectionName, "name");
        i1_2.e(StyleableAttrs.getViewModelScope(this), Dispatchers.IO, new DownloadCollectionJob(collectionUrl, context, collectionName, this, null), 2);
    }

    /**
     * Extracts next to the archive: files/x/foo.zip unpacks into files/x/foo. Directory entries
     * are skipped and parent folders are created per file.
     */
    public static void unzipCollection(DownloadCollectionViewModel viewModel, File zip) throws IOException {
        File targetDir = new File(zip.getParentFile(), FileNames.getNameWithoutExtension(zip));
        targetDir.mkdirs();
        ZipFile zipFile = new ZipFile(zip);
        Throwable zipError = null;

        try {
            Sequence entries = Sequences.asSequence(new EnumerationIterator(zipFile.entries()));
            FilteringSequenceIterator iterator = new FilteringSequenceIterator(
                    new FilteringSequence<>(entries, true, NonDirectoryFilter.$instance));

            while (iterator.hasNext()) {
                ZipEntry zipEntry = (ZipEntry) iterator.next();
                File outputFile = new File(targetDir, zipEntry.getName());
                // The separator suffix stops a prefix match on a sibling: with target /a/foo, an
                // entry resolving to /a/foo2/x would pass a bare startsWith. An entry such as ../x
                // aborts the whole extraction.
                if (!outputFile.getCanonicalPath().startsWith(targetDir.getCanonicalPath() + File.separator)) {
                    throw new IOException("Zip entry is outside of the target folder: " + zipEntry.getName());
                }
                final File parentFile = outputFile.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }

                InputStream inputStream = zipFile.getInputStream(zipEntry);
                Throwable readError = null;
                try {
                    OutputStream outputStream = new FileOutputStream(outputFile);
                    Throwable writeError = null;
                    try {
                        Intrinsics.checkNotNullExpressionValue(inputStream, "input");
                        byte[] buffer = new byte[8192];

                        // read returns -1 at end of stream, which ends the copy.
                        for (int readedBytes = inputStream.read(buffer); readedBytes >= 0; readedBytes = inputStream.read(buffer)) {
                            outputStream.write(buffer, 0, readedBytes);
                        }
                    } catch (Throwable copyFailure) {
                        // The error is recorded before rethrowing so the closing call in finally
                        // receives it; the same pattern wraps the input stream and the archive.
                        writeError = copyFailure;
                        throw copyFailure;
                    } finally {
                        i1_2.a(outputStream, writeError);
                    }
                } catch (Throwable entryFailure) {
                    readError = entryFailure;
                    throw entryFailure;
                } finally {
                    i1_2.a(inputStream, readError);
                }

                // Published after each extracted file.
                viewModel.status.setValue(new LoadingCollectionModel(4, 0, null, 6));
            }
        } catch (Throwable unzipFailure) {
            zipError = unzipFailure;
            throw unzipFailure;
        } finally {
            i1_2.a(zipFile, zipError);
        }

        // The final status is published only when statusLiveData.c is above zero; otherwise the
        // extracted folder and the archive's file name are handed to deleteCollection.
        boolean isLiveDataActive = viewModel.statusLiveData.c > 0;
        if (isLiveDataActive) {
            TopicManager.log.checkpoint();
            viewModel.status.setValue(new LoadingCollectionModel(2, 0, null, 6));
        } else {
            File collectionFolder = new File(zip.getParentFile(), FileNames.getNameWithoutExtension(zip));
            String name = zip.getName();
            Intrinsics.checkNotNullExpressionValue(name, "name");
            deleteCollection(collectionFolder, name);
        }
    }

    /**
     * Looks inside collectionFolder for collectionName.zip and for an entry named collectionName,
     * and calls delete on whichever is readable.
     */
    public static void deleteCollection(File collectionFolder, String collectionName) {
        try {
            // The File calls below declare no IOException; this keeps the handler compilable
            if (false) {
                throw (IOException) null;
            }
            File zipFile = new File(collectionFolder, collectionName + ".zip");
            if (zipFile.canRead()) {
                TopicManager.log.d("Zip archive will be deleted!");
                zipFile.delete();
            }

            collectionFolder = new File(collectionFolder, collectionName);
            if (collectionFolder.canRead()) {
                TopicManager.log.d("Collection folder will be deleted!");
                collectionFolder.delete();
            }

            TopicManager.log.d("Collection has been deleted");
        } catch (IOException e) {
            TopicManager.log.error("Error remove files with errors: %s", e.getMessage());
        }

    }

    public DownloadCollectionViewModel() {
        LoadingCollectionModel value = new LoadingCollectionModel(5, 0, null, 6);
        this.status = new k_2<>(value);
        // statusLiveData is built from status in the view-model scope's coroutine context, so it
        // has to be created after status.
        CoroutineContext context = StyleableAttrs.getViewModelScope(this).getCoroutineContext();
        Intrinsics.checkNotNullParameter(context, "context");
        n_2 source = new n_2(this.status, null);
        this.statusLiveData = new j<>(context, 5000L, source);
    }


}
