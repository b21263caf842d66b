/*
 * Shows a full-screen settings page. onCreateView inflates settings_subs_fullscreen, requires
 * sixteen child views, and keeps the root, back, complete and privacy views in the binding.
 * onViewCreated attaches click listeners to those three views, plus a back-press callback that
 * pops the nav back stack. No view model or data is observed. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.ralvovel.walltime.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.TextView;
import com.ralvovel.walltime.components.buttons.ButtonSubtitleView;

import databinding.SettingsSubsFullscreenBinding;
import kotlin.jvm.internal.Intrinsics;
import listeners.BackClickListener;
import app.listeners.ActionClickListener;
import app.listeners.DeleteClickListener;
import app.util.NavigationHelper;
import androidx.viewbinding.ViewBindings;

public final class SubsFragment extends Fragment {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Set in onCreateView and cleared in onDestroyView. checkNotNull guards every read, so reading
     * it outside that window throws.
     */
    public SettingsSubsFullscreenBinding binding;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.settings_subs_fullscreen, parent, false);
        // id follows the lookup in progress. A missing view, for example image3, makes the
        // exception name image3's resource.
        int id = R.id.attention;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.attention);
        if (textView != null) {
            id = R.id.back;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.back);
            if (imageView != null) {
                id = R.id.complete;
                ButtonSubtitleView buttonSubtitleView = (ButtonSubtitleView) ViewBindings.findChildViewById(view, R.id.complete);
                if (buttonSubtitleView != null) {
                    id = R.id.content;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.content);
                    if (linearLayout != null) {
                        id = R.id.header;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.header);
                        if (relativeLayout != null) {
                            id = R.id.image1;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.image1);
                            if (imageView2 != null) {
                                id = R.id.image2;
                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.image2);
                                if (imageView3 != null) {
                                    id = R.id.image3;
                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.image3);
                                    if (imageView4 != null) {
                                        id = R.id.image4;
                                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.image4);
                                        if (imageView5 != null) {
                                            id = R.id.logo;
                                            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, R.id.logo);
                                            if (imageView6 != null) {
                                                id = R.id.privacy;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.privacy);
                                                if (textView2 != null) {
                                                    id = R.id.text1;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.text1);
                                                    if (textView3 != null) {
                                                        id = R.id.text2;
                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.text2);
                                                        if (textView4 != null) {
                                                            id = R.id.text3;
                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.text3);
                                                            if (textView5 != null) {
                                                                id = R.id.text4;
                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.text4);
                                                                if (textView6 != null) {
                                                                    id = R.id.title;
                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                                                                    if (textView7 != null) {
                                                                        // All sixteen views exist. Besides the root, only
                                                                        // back, complete and privacy are kept; the text,
                                                                        // image, header, content, logo, title and attention
                                                                        // views are only checked for presence.
                                                                        NestedScrollView rootView = (NestedScrollView) view;
                                                                        this.binding = new SettingsSubsFullscreenBinding(rootView, imageView, buttonSubtitleView, textView2);
                                                                        Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
                                                                        return rootView;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message carries the full resource name of
        // the id tried last.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        // Releasing the binding lets the view hierarchy be freed while the fragment object may
        // live on in the back stack.
        this.binding = null;
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // onViewCreated runs after onCreateView has returned the root, so the binding is set here.
        // Without it, checkNotNull would throw.
        SettingsSubsFullscreenBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // The back image, complete button and privacy text get listeners from three classes, built
        // with 1, 2 and 2 respectively plus this fragment; their behavior lives in those classes.
        binding.back.setOnClickListener(new BackClickListener(1, this));
        SettingsSubsFullscreenBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        binding2.complete.setOnClickListener(new ActionClickListener(2, this));
        SettingsSubsFullscreenBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        binding3.privacy.setOnClickListener(new DeleteClickListener(2, this));
        ComponentActivity activity = requireActivity();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // The callback is enabled from creation and tied to the view lifecycle owner, so it is
        // removed when the view is destroyed. Back then only pops the nav back stack.
        OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                NavigationHelper.findNavController(SubsFragment.this).popBackStack();
            }
        };
        activity.getOnBackPressedDispatcher().addCallback(viewLifecycleOwner, backCallback);
    }
}
