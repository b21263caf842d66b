/*
 * Shows a four-slide intro with fading title and action texts, a page indicator and a Lottie
 * animation loaded from an encrypted raw resource. onCreateView keeps the context. onViewCreated
 * sets up the switchers, the indicator and the first slide's animation, and it hands the next
 * button to IntroNextClickListener together with the shared fade-out and fade-in animations.
 * loadEncryptedRaw turns a slide position into decrypted animation bytes.
 */
package com.ralvovel.walltime.Fragments;

import a4.ActionViewFactory;
import a4.TitleViewFactory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import b4.AppSettings;

import com.airbnb.lottie.LottieAnimationView;
import com.ralvovel.walltime.Components.CustomButton;
import com.ralvovel.walltime.R;
import com.rd.PageIndicatorView;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import t3.IntroNextClickListener;

public class IntroFragment extends Fragment {

    public Context context;

    public int pageIndex = 0;
    public TextSwitcher titleSwitcher;
    public TextSwitcher actionSwitcher;
    public TextSwitcher thanksSwitcher;
    public PageIndicatorView pageIndicator;
    public LottieAnimationView animationView;
    /**
     * The slide shown first; it picks both the first animation and the initial indicator
     * selection.
     */
    public static final int DEFAULT_POSITION = 0;
    public final int[] titleRes =
            {R.string.intro1_title, R.string.intro2_title, R.string.intro3_title, R.string.intro4_title};
    public final int[] textRes =
            {R.string.intro1_text, R.string.intro2_text, R.string.intro3_text, R.string.intro4_text};
    /**
     * Animation resources in slide order. The second entry follows the Language preference as read
     * when this fragment object is constructed.
     */
    public final int[] rawLockRes =
            {R.raw.card_stack_lock, AppSettings.preferences.getString("Language", "").equals("ru") ? R.raw.select_time_lock : R.raw.select_time_eng_lock,
                    R.raw.add_pictures_lock, R.raw.logo_walltime_lock};
    public CustomButton nextButton;

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        titleSwitcher = view.findViewById(R.id.name);
        actionSwitcher = view.findViewById(R.id.action);
        pageIndicator = view.findViewById(R.id.pageIndicatorView);
        nextButton = view.findViewById(R.id.button);
        thanksSwitcher = view.findViewById(R.id.thanks);

        animationView = view.findViewById(R.id.animation_view);

        // These two Animation objects serve all three switchers and the first fade-in of the
        // animation view, and they are also passed to the next-button listener.
        Animation andAnimIn = AnimationUtils.loadAnimation(context, R.anim.layout_alpha_in);
        Animation andAnimOut = AnimationUtils.loadAnimation(context, R.anim.layout_alpha_out);

        titleSwitcher.setInAnimation(andAnimIn);
        titleSwitcher.setOutAnimation(andAnimOut);
        actionSwitcher.setInAnimation(andAnimIn);
        actionSwitcher.setOutAnimation(andAnimOut);
        thanksSwitcher.setInAnimation(andAnimIn);
        thanksSwitcher.setOutAnimation(andAnimOut);
        animationView.startAnimation(andAnimIn);

        // Shows slide 0's animation before any tap on the next button.
        animationView.setAnimation(new ByteArrayInputStream(loadEncryptedRaw(DEFAULT_POSITION)), null);

        // The number of dots comes from titleRes, which has four entries.
        pageIndicator.setCount(titleRes.length);
        pageIndicator.setSelection(DEFAULT_POSITION);
        pageIndicator.setRadius(4);

        titleSwitcher.setFactory(new TitleViewFactory(this));
        actionSwitcher.setFactory(new ActionViewFactory(this));

        nextButton.setOnClickListener(new IntroNextClickListener(this, andAnimOut, andAnimIn));
    }

    /**
     * Stores the context from x() and inflates walltime_intro without attaching it to the
     * container.
     */
    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.context = x();
        return inflater.inflate(R.layout.walltime_intro, container, false);
    }

    // Reads an AES-encrypted raw resource and returns its decrypted bytes, or null on failure
    public final byte[] loadEncryptedRaw(int number) {
        // The key is app_key's bytes truncated or zero-padded to 16 bytes. The buffer is sized by
        // available() on one stream and filled from a second stream on the same resource, then
        // decrypted in one doFinal call. Any exception, including an out-of-range position, yields
        // null.
        byte[] encryption = null;
        try {
            Cipher cipher = Cipher.getInstance("AES");
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(context.getString(R.string.app_key).getBytes(), 16), "AES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            encryption = new byte[context.getResources().openRawResource(rawLockRes[number]).available()];
            context.getResources().openRawResource(rawLockRes[number]).read(encryption);
            encryption = cipher.doFinal(encryption);
        } catch (Exception e) {
            e.printStackTrace();
            encryption = null;
        }
        return encryption;
    }

}
