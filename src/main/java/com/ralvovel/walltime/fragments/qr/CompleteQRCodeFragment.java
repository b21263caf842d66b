/*
 * Completion screen that the download screen navigates to once a transfer finishes. It inflates a
 * layout whose only required child is the header and ignores back presses while its view exists.
 * Three seconds after the view is created, it runs CompleteQrRunnable on the main looper. When it
 * resumes with shouldNavigate set, it clears the back stack up to and including the QR scanner,
 * then opens the main screen.
 */
package com.ralvovel.walltime.fragments.qr;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBindings;

import com.ralvovel.walltime.R;

import kotlin.jvm.internal.Intrinsics;

import app.util.NavigationHelper;

import app.qr.CompleteQrRunnable;

public final class CompleteQRCodeFragment extends Fragment {

    public static final int DEFAULT_STATE = 0;

    /**
     * Public flag read only in onResume here; while it is false, resuming does nothing beyond the
     * default.
     */
    public boolean shouldNavigate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        final View view = inflater.inflate(R.layout.share_qr_complete, container, false);
        // Only the header view is checked. If it is absent, the exception message carries its
        // resource name.
        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.header) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.header)));
        }

        final RelativeLayout root = (RelativeLayout) view;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");

        return root;
    }

    @Override
    public void onResume() {
        if (shouldNavigate) {
            // Pops scanner_qr and everything above it, inclusive, before navigating, so the main
            // screen replaces the QR flow on the stack.
            NavigationHelper
                    .findNavController(this)
                    .popBackStack(R.id.scanner_qr, true);
            NavigationHelper
                    .findNavController(this)
                    .navigate(R.id.mainScreenFragment, null, null);
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // The runnable receives this fragment and is posted on the activity's main looper 3000 ms
        // after the view is created.
        new Handler(requireActivity().getMainLooper())
                .postDelayed(new CompleteQrRunnable(this), 3000L);

        // Back presses are swallowed while this screen is shown
        final class IgnoreBackCallback extends OnBackPressedCallback {

            public IgnoreBackCallback() {
                super(true);
            }

            @Override
            public final void handleOnBackPressed() {
            }
        }

        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner owner = getViewLifecycleOwner();

        // Registered against the view lifecycle owner, so back presses are ignored only while this
        // view exists.
        dispatcher.addCallback(owner, new IgnoreBackCallback());
    }

}
