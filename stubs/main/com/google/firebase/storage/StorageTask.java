// Stand-in for firebase-storage (not served): part of the local-folder bucket described in FirebaseStorage.java.
package com.google.firebase.storage;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * Stand-in for firebase-storage's StorageTask: a controllable task (pause while queued, resume,
 * cancel) whose file work runs on the stand-in's worker thread. Success, failure, completion and
 * cancel listeners are those of a real gms Task; progress listeners run on the main thread.
 */
public abstract class StorageTask<ResultT> extends Task<ResultT> {
    static final int INTERNAL_STATE_QUEUED = 2;
    static final int INTERNAL_STATE_IN_PROGRESS = 4;
    static final int INTERNAL_STATE_PAUSED = 16;
    static final int INTERNAL_STATE_FAILURE = 64;
    static final int INTERNAL_STATE_SUCCESS = 128;
    static final int INTERNAL_STATE_CANCELED = 256;
    private static final int STATES_NOT_RUNNING = INTERNAL_STATE_PAUSED | INTERNAL_STATE_FAILURE
            | INTERNAL_STATE_SUCCESS | INTERNAL_STATE_CANCELED;

    final StorageReference reference;
    private final CancellationTokenSource cancellation = new CancellationTokenSource();
    private final TaskCompletionSource<ResultT> source = new TaskCompletionSource<>(cancellation.getToken());
    private final List<OnProgressListener<? super ResultT>> progressListeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile int state = INTERNAL_STATE_QUEUED;
    volatile long bytesTransferred;
    volatile long totalByteCount = -1;

    StorageTask(StorageReference reference) {
        this.reference = reference;
    }

    /** Does the file work; returns the final snapshot. */
    abstract ResultT run() throws Exception;

    /** A snapshot of the current progress. */
    abstract ResultT snapshot();

    void queue() {
        FirebaseStorage.WORKER.execute(this::runQueued);
    }

    private void runQueued() {
        synchronized (this) {
            if (state != INTERNAL_STATE_QUEUED) {
                return;
            }
            state = INTERNAL_STATE_IN_PROGRESS;
        }
        try {
            ResultT result = run();
            synchronized (this) {
                if (state == INTERNAL_STATE_CANCELED) {
                    return;
                }
                state = INTERNAL_STATE_SUCCESS;
            }
            source.trySetResult(result);
        } catch (Exception e) {
            synchronized (this) {
                if (state == INTERNAL_STATE_CANCELED) {
                    return;
                }
                state = INTERNAL_STATE_FAILURE;
            }
            // The task fails with the raw exception from the file work, unlike the real SDK, which
            // wraps storage errors in a StorageException.
            source.trySetException(e);
        }
    }

    /** Copies in to out in chunks, telling the progress listeners; stops when canceled. */
    void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[64 * 1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            if (state == INTERNAL_STATE_CANCELED) {
                throw new IOException("The operation was canceled.");
            }
            out.write(buffer, 0, read);
            bytesTransferred += read;
            notifyProgress();
        }
    }

    void notifyProgress() {
        ResultT snapshot = snapshot();
        for (OnProgressListener<? super ResultT> listener : progressListeners) {
            mainHandler.post(() -> listener.onProgress(snapshot));
        }
    }

    static void replace(File from, File to) throws IOException {
        to.delete();
        if (!from.renameTo(to)) {
            throw new IOException("Could not write " + to);
        }
    }

    /** A listener added after the work began is told the progress made so far. */
    public StorageTask<ResultT> addOnProgressListener(OnProgressListener<? super ResultT> listener) {
        progressListeners.add(listener);
        if (bytesTransferred > 0) {
            ResultT snapshot = snapshot();
            mainHandler.post(() -> listener.onProgress(snapshot));
        }
        return this;
    }

    public boolean pause() {
        synchronized (this) {
            // A task can pause here only while it still waits for the worker thread, whereas the
            // real SDK can also pause an upload or download already in progress.
            if (state != INTERNAL_STATE_QUEUED) {
                return false;
            }
            state = INTERNAL_STATE_PAUSED;
            return true;
        }
    }

    public boolean resume() {
        synchronized (this) {
            if (state != INTERNAL_STATE_PAUSED) {
                return false;
            }
            state = INTERNAL_STATE_QUEUED;
        }
        queue();
        return true;
    }

    public boolean cancel() {
        synchronized (this) {
            if ((state & (INTERNAL_STATE_SUCCESS | INTERNAL_STATE_FAILURE | INTERNAL_STATE_CANCELED)) != 0) {
                return false;
            }
            state = INTERNAL_STATE_CANCELED;
        }
        // The cancel ends the gms task as canceled, unlike the real SDK, where a canceled transfer
        // fails with a StorageException that carries a canceled error code.
        cancellation.cancel();
        return true;
    }

    public boolean isInProgress() {
        return (state & ~STATES_NOT_RUNNING) != 0;
    }

    public boolean isPaused() {
        return state == INTERNAL_STATE_PAUSED;
    }

    public ResultT getSnapshot() {
        return snapshot();
    }

    private Task<ResultT> task() {
        return source.getTask();
    }

    @Override
    public boolean isComplete() {
        return task().isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return task().isSuccessful();
    }

    @Override
    public boolean isCanceled() {
        return task().isCanceled();
    }

    @Override
    public ResultT getResult() {
        return task().getResult();
    }

    @Override
    public <X extends Throwable> ResultT getResult(Class<X> exceptionType) throws X {
        return task().getResult(exceptionType);
    }

    @Override
    public Exception getException() {
        return task().getException();
    }

    @Override
    public StorageTask<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        task().addOnSuccessListener(listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnSuccessListener(Activity activity, OnSuccessListener<? super ResultT> listener) {
        task().addOnSuccessListener(activity, listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnSuccessListener(Executor executor, OnSuccessListener<? super ResultT> listener) {
        task().addOnSuccessListener(executor, listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnFailureListener(OnFailureListener listener) {
        task().addOnFailureListener(listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnFailureListener(Activity activity, OnFailureListener listener) {
        task().addOnFailureListener(activity, listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnFailureListener(Executor executor, OnFailureListener listener) {
        task().addOnFailureListener(executor, listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
        task().addOnCompleteListener(listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnCanceledListener(OnCanceledListener listener) {
        task().addOnCanceledListener(listener);
        return this;
    }
}
