/*
 * Splash screen. onCreateView loads the vibration and path settings into AppSettings and counts
 * the app launch. onViewCreated fills in the version text and starts the first bounce on the main
 * icon. The start and end callbacks of that bounce drive the rest: when it starts, the texts and
 * logo fade in and an "ErrorPack" work request is queued. When it ends, the second bounce plays
 * and StartDelayRunnable is posted for 200 ms later.
 */
package com.ralvovel.walltime.Fragments;

import callbacks.StartDelayRunnable;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;

import common.AppSettings;

import com.ralvovel.walltime.Components.CustomTextView;
import com.ralvovel.walltime.R;
import com.ralvovel.walltime.Workers.DeleteErrorPackWorker;

import scheduling.WorkScheduler;

public class StartAppFragment extends Fragment implements Animation.AnimationListener {

    public CustomTextView firstText, versionText;
    public ImageView logoView, mainIcon;
    public Animation alphaStartAnim, bounceAnim1, bounceAnim2;
    public Context context;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mainIcon = view.findViewById(R.id.mainIcon);
        logoView = view.findViewById(R.id.logo);
        firstText = view.findViewById(R.id.text1);
        versionText = view.findViewById(R.id.text2);
        versionText.setText(getString(R.string.version_app, "1.1"));
        alphaStartAnim = AnimationUtils.loadAnimation(view.getContext(), R.anim.anim_alpha_start);
        bounceAnim1 = AnimationUtils.loadAnimation(view.getContext(), R.anim.bounce_anim1);
        bounceAnim2 = AnimationUtils.loadAnimation(view.getContext(), R.anim.bounce_anim2);
        // Only bounceAnim1 has this listener, so the start and end callbacks below come from it
        // alone; bounceAnim2 and the fade trigger nothing.
        bounceAnim1.setAnimationListener(this);
        mainIcon.setVisibility(View.VISIBLE);
        logoView.setVisibility(View.VISIBLE);
        firstText.setAlpha(1);
        versionText.setAlpha(1);
        mainIcon.startAnimation(bounceAnim1);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // One Animation instance is shared by all three views, so they fade in together.
        firstText.startAnimation(alphaStartAnim);
        versionText.startAnimation(alphaStartAnim);
        logoView.startAnimation(alphaStartAnim);
        WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(DeleteErrorPackWorker.class);
        builder.c.add("ErrorPack");
        OneTimeWorkRequest workRequest = (OneTimeWorkRequest) builder.a();
        // The same "ErrorPack" string that was added to the builder just above also serves as the
        // unique work name here.
        WorkScheduler.getInstance(context).enqueueUniqueWork("ErrorPack", 2, workRequest);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        mainIcon.setVisibility(View.VISIBLE);
        mainIcon.startAnimation(bounceAnim2);
        // A Handler built without a Looper binds to the calling thread's looper, which is the
        // thread running the animation callback.
        final Handler handler = new Handler();
        // The runnable fires 200 ms after the first bounce ends, while bounceAnim2 may still be
        // playing.
        handler.postDelayed(new StartDelayRunnable(this), 200);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = x();
        // Global settings are loaded here, before the view exists, so they are already in
        // AppSettings when onViewCreated and later screens read them.
        AppSettings.vibrator = AppSettings.preferences.getBoolean("Vibrator", false);
        AppSettings.path = AppSettings.preferences.getString("Path", "");
        // The launch counter is read and written back plus one; apply saves the change
        // asynchronously.
        AppSettings.preferences.edit().putInt("OpenAppCount",
                AppSettings.preferences.getInt("OpenAppCount", 0) + 1).apply();
        return inflater.inflate(R.layout.start_layout, container, false);
    }
}
