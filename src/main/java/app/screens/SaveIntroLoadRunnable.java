/*
 * Second step of the save-intro sequence: shows the content view, starts its animation, then
 * builds a WallpaperSource from the fragment's pack and runs it as an RxJava Callable. The work is
 * subscribed on the io scheduler and observed on the Android main thread. A SaveIntroObserver
 * bound to the same fragment receives the result.
 */
package app.screens;

import android.content.Context;
import android.view.animation.Animation;

import com.ralvovel.walltime.fragments.SaveIntroFragment;

import java.util.Objects;

import app.databinding.SaveIntroBinding;
import app.model2.WallpaperCollection;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;
import ui.WallpaperSource;

public final class SaveIntroLoadRunnable implements Runnable {
    public final Animation animation;
    public final SaveIntroFragment fragment;

    public SaveIntroLoadRunnable(SaveIntroFragment fragment, Animation animation) {
        this.fragment = fragment;
        this.animation = animation;
    }

    @Override
    public final void run() {
        SaveIntroFragment fragment = this.fragment;
        SaveIntroBinding saveIntroBinding = fragment.binding;
        saveIntroBinding.contentView.setVisibility(0);
        SaveIntroBinding saveIntroBinding2 = fragment.binding;
        saveIntroBinding2.contentView.startAnimation(this.animation);
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // this delayed runnable finally runs.
        Context context = fragment.requireContext();
        WallpaperSource wallpaperSource = new WallpaperSource(context, (WallpaperCollection) fragment.packArgs.getValue());
        // fromCallable defers the call until subscription, so nothing is computed before subscribe
        // at the end of run.
        Observable callableTask = Observable.fromCallable(wallpaperSource);
        // Run the work on the background scheduler and deliver the result on the main thread.
        Scheduler background = Schedulers.io();
        Objects.requireNonNull(background, "scheduler is null");
        Observable subscribeOnTask = callableTask.subscribeOn(background);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        Objects.requireNonNull(mainThread, "scheduler == null");
        subscribeOnTask.observeOn(mainThread).subscribe(new SaveIntroObserver(fragment));
    }
}
