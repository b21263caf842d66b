package listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.util.NavigationHelper;

/**
 * Back arrow of the subscription paywall (kind 1): leaves the screen like the system back.
 */
public final class BackClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public BackClickListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // popBackStack returns false and stays put when there is nothing to pop. kind is not read.
        NavigationHelper.findNavController(this.fragment).popBackStack();
    }
}
