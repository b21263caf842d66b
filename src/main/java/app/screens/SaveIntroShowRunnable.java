/*
 * First step of the save-intro sequence: shows the content view and starts the enter animation.
 * After 550 ms on the activity's main looper it hands off to SaveIntroLoadRunnable with the exit
 * animation. That runnable sets visibility again and starts the second animation before loading
 * begins.
 */
package app.screens;

import android.os.Handler;
import android.view.animation.Animation;

import com.ralvovel.walltime.fragments.SaveIntroFragment;

import app.databinding.SaveIntroBinding;

public final class SaveIntroShowRunnable implements Runnable {
    public final Animation enterAnimation;
    public final Animation exitAnimation;
    public final SaveIntroFragment fragment;

    public SaveIntroShowRunnable(SaveIntroFragment fragment, Animation enterAnimation, Animation exitAnimation) {
        this.fragment = fragment;
        this.enterAnimation = enterAnimation;
        this.exitAnimation = exitAnimation;
    }

    @Override
    public final void run() {
        SaveIntroFragment fragment = this.fragment;
        SaveIntroBinding saveIntroBinding = fragment.binding;
        saveIntroBinding.contentView.setVisibility(0);
        SaveIntroBinding saveIntroBinding2 = fragment.binding;
        saveIntroBinding2.contentView.startAnimation(this.enterAnimation);
        // The delay is measured from this call, so the second animation starts 550 ms after the
        // first one begins; requireActivity throws if the fragment is detached at this point.
        new Handler(fragment.requireActivity().getMainLooper()).postDelayed(new SaveIntroLoadRunnable(fragment, this.exitAnimation), 550L);
    }
}
