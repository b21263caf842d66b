/*
 * Defines the subscribe step of an RxJava Observable that starts a wallpaper job. It cancels all
 * work tagged Wallpaper, then starts a WallpaperTask with the fragment's context, the given path
 * and timing, and the fragment's width and selected type. It completes without emitting any item.
 */
package app.listeners;

import android.content.Context;

import com.ralvovel.walltime.dialogs.StartWallpaperDialogFragment;

import androidx.work.WorkManager;

import app.ui.WallpaperTask;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class WallpaperSaveAction implements ObservableOnSubscribe<Object> {
    public final StartWallpaperDialogFragment fragment;
    public final String path;
    public final int timing;

    public WallpaperSaveAction(StartWallpaperDialogFragment startWallpaperDialogFragment, String str, int i) {
        this.fragment = startWallpaperDialogFragment;
        this.path = str;
        this.timing = i;
    }

    @Override // pe.c_2
    public final void subscribe(ObservableEmitter<Object> emitter) {
        int timing = this.timing;
        StartWallpaperDialogFragment fragment = this.fragment;
        String path = this.path;
        // Cancelling first keeps work from an earlier start from running alongside the new task.
        WorkManager.getInstance(fragment.requireContext()).cancelAllWorkByTag("Wallpaper");
        Context context = fragment.requireContext();
        int width = fragment.width;
        String flag = fragment.selectedType;
        // selectedType must be set before subscribing. A null value throws here, and
        // Observable.create delivers that exception to the observer's onError.
        kotlin.jvm.internal.Intrinsics.checkNotNull(flag);
        new WallpaperTask(context, path, timing, width, flag).start();
        emitter.onComplete();
    }
}
