/*
 * Coroutine body, launched by DownloadCollectionViewModel.downloadCollection, that downloads a
 * collection archive into a folder under the app's files directory. It streams the response to
 * collectionName.zip while publishing percentage progress on the view model's status flow. It then
 * unzips the archive or deletes it, depending on whether statusLiveData has active observers. An
 * IOException anywhere in that path, including one thrown by unzipCollection, is logged and turned
 * into an error status with state 3.
 */
package app.viewmodels;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model2.LoadingCollectionModel;

import com.ralvovel.walltime.R;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

import kotlin.ResultKt;
import kotlin.Unit;

import timber.log.Timber;

@DebugMetadata(
        c = "com.ralvovel.walltime.viewmodels.DownloadCollectionViewModel$downloadCollection$1",
        f = "DownloadCollectionViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class DownloadCollectionJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String collectionName;
    public final String collectionUrl;
    public final DownloadCollectionViewModel viewModel;
    public final Context context;

    public DownloadCollectionJob(String collectionUrl, Context context, String collectionName, DownloadCollectionViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.collectionUrl = collectionUrl;
        this.viewModel = viewModel;
        this.collectionName = collectionName;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DownloadCollectionJob)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NonNull
    public final Continuation create(@Nullable Object value, @NonNull Continuation completion) {
        return (Continuation)(new DownloadCollectionJob(collectionUrl, context, collectionName, viewModel, completion));
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object $result) {
        ResultKt.throwOnFailure($result);

        try {
            Context context = this.context;
            URL url = new URL(this.collectionUrl);
            // The content length is read from this connection, while the bytes come from the
            // separate stream that url.openStream opens below.
            URLConnection connection = url.openConnection();
            connection.connect();
            File dir = new File((File)(context.getFilesDir()), context.getString(R.string.app_name));
            boolean canReadDir = dir.canRead();

            int totalDownloaded;
            boolean isLoading;
            // An unreadable folder is treated as missing; if mkdirs also fails, the job publishes
            // an error and ends without downloading.
            if (!canReadDir) {
                if (!dir.mkdirs()) {
                    String template = "Error creating the folder for collection";
                    Timber.e(template);
                    this.viewModel.status.setValue(new LoadingCollectionModel(3, 0, template, 2));
                    return Unit.INSTANCE;
                }
            }

            // Serves as the denominator of the progress percentage computed in the loop.
            totalDownloaded = connection.getContentLength();
            BufferedInputStream fileInputStream = new BufferedInputStream(url.openStream(), 8192);
            FileOutputStream fileOutputStream = new FileOutputStream((dir + "/" + this.collectionName + ".zip"));
            byte[] bytes = new byte[1024];
            long loadedBytes = 0;

            // read returns -1 at the end of the stream; each pass writes only the byte_cnt bytes
            // actually read.
            for(int byte_cnt = fileInputStream.read(bytes); byte_cnt != -1; byte_cnt = fileInputStream.read(bytes)) {
                loadedBytes += (long)byte_cnt;
                fileOutputStream.write(bytes, 0, byte_cnt);
                // Multiplying as long keeps loadedBytes times 100 from overflowing int on large
                // files; for example, 512000 of 1024000 bytes gives 51200000 / 1024000 = 50.
                int downloadProgress = (int)(loadedBytes * (long)100 / (long)totalDownloaded);
                // Publishes state 1 with the new percentage after every chunk.
                this.viewModel.status.setValue(new LoadingCollectionModel(1, downloadProgress, (String)null, 4));
            }

            // The archive is flushed and closed before extraction, so unzipCollection opens a
            // complete file on disk.
            fileOutputStream.flush();
            fileOutputStream.close();
            fileInputStream.close();
            // Same check as in unzipCollection: extraction runs only when statusLiveData has active
            // observers, otherwise deleteCollection is called.
            isLoading = this.viewModel.statusLiveData.hasActiveObservers();
            if (isLoading) {
                // Rebuilds the path of the file written above, dir/collectionName.zip.
                DownloadCollectionViewModel.unzipCollection(this.viewModel, new File((dir.getPath() + "/" + this.collectionName + ".zip")));
            } else {
                DownloadCollectionViewModel.deleteCollection(dir, this.collectionName);
            }
        } catch (IOException e) {
            Timber.e("Error download collection: %s", e.getMessage());
            this.viewModel.status.setValue(new LoadingCollectionModel(3, 0, "Error download collection", 2));
        }

        return Unit.INSTANCE;
    }
}
