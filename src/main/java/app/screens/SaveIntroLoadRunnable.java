package app.screens;

import android.content.Context;
import android.view.animation.Animation;

import com.ralvovel.walltime.fragments.SaveIntroFragment;

import java.util.Objects;

import databinding.SaveIntroBinding;
import app.model2.WallpaperCollection;
import rx.SingleTask;
import rx.TaskScheduler;
import rxdefaults.SchedulerDefaults;
import rxops.CallableTask;
import rxops.SubscribeOnTask;
import rxschedulers.BackgroundScheduler;
import ui.WallpaperSource;
import uithread.UiThreadSchedulers;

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
        Context context = fragment.g0();
        // Builds the work from the collection held by the view model when this step runs.
        WallpaperSource wallpaperSource = new WallpaperSource(context, (WallpaperCollection) fragment.viewModel.getValue());
        CallableTask callableTask = new CallableTask(wallpaperSource);
        // Run the work on the background scheduler and deliver the result on the main thread.
        BackgroundScheduler background = SchedulerDefaults.background;
        Objects.requireNonNull(background, "scheduler is null");
        // The callable runs on the background scheduler; the null checks fail fast if either
        // scheduler is unset.
        SingleTask subscribeOnTask = new SubscribeOnTask(callableTask, background);
        TaskScheduler mainThread = UiThreadSchedulers.mainThread;
        Objects.requireNonNull(mainThread, "scheduler == null");
        // Results are delivered to SaveIntroObserver on the main thread so it can touch views.
        subscribeOnTask.observeOn(mainThread).subscribe(new SaveIntroObserver(fragment));
    }
}
