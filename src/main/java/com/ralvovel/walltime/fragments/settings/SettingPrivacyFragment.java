/*
 * Shows a privacy page in a WebView below a back title bar. onCreateView checks that the layout
 * has title and web_view children, reports the first missing one by resource name, and wraps both
 * in a binding that onDestroyView clears. onViewCreated makes the web view background transparent,
 * loads the URL held in the web_privacy string, sets a click listener on the title, and makes back
 * presses pop the navigation stack.
 */
package com.ralvovel.walltime.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.settings.SettingBackView;

import databinding.SettingPrivacyBinding;

import kotlin.jvm.internal.Intrinsics;

import app.listeners.FragmentActionClickListener;

import app.util.NavigationHelper;

public final class SettingPrivacyFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Non-null only between onCreateView and onDestroyView, and onViewCreated checks it before
     * each use.
     */
    public SettingPrivacyBinding binding;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        final var rootView = inflater.inflate(R.layout.setting_privacy, container, false);
        // Id reported when a required child view is missing.
        int missingViewId = R.id.title;
        final var title = ViewBindings.findChildViewById(rootView, R.id.title);

        // Children are checked in order, and missingViewId is moved forward before each lookup so
        // the exception names the first id not found; for example, if title exists but web_view
        // does not, the message carries the web_view name.
        if (title != null) {
            missingViewId = R.id.web_view;
            final var webView = ViewBindings.findChildViewById(rootView, R.id.web_view);
            if (webView != null) {
                final var root = (RelativeLayout) rootView;
                this.binding = new SettingPrivacyBinding(root,
                        (SettingBackView) title,
                        (WebView) webView);

                return root;
            }
        }
        final var missingId = rootView.getResources().getResourceName(missingViewId);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroyView() {
        this.binding = null;

        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        final var binding = this.binding;

        Intrinsics.checkNotNull(binding);

        // Color 0 is fully transparent, so the fragment's own background shows behind the page.
        binding.webView.setBackgroundColor(0);

        final var binding2 = this.binding;

        Intrinsics.checkNotNull(binding2);

        // The URL comes from a string resource, so it follows the app's resource configuration.
        final var string = this.getString(R.string.web_privacy);
        binding2.webView.loadUrl(string);

        final var binding3 = this.binding;

        Intrinsics.checkNotNull(binding3);

        // The title listener is given this fragment to act on when it is tapped.
        final var clickListener = new FragmentActionClickListener(3, this);
        binding3.title.setOnClickListener(clickListener);

        final var activity = this.requireActivity();
        final var owner = this.getViewLifecycleOwner();
        // Registered with the view lifecycle owner so it is removed with the view; it pops this
        // screen off the navigation back stack.
        final var callback = new OnBackPressedCallback(true) {

            @Override
            public final void handleOnBackPressed() {
                final var controller = NavigationHelper.findNavController(SettingPrivacyFragment.this);
                controller.popBackStack();
            }
        };

        activity.getOnBackPressedDispatcher().addCallback(owner, callback);
    }
}
