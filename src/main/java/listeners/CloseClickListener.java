package listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Kind 0: the exit dialog's button that leaves the app; it closes the dialog and finishes the
 * activity.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public CloseClickListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0 leaves the click without effect.
        if (kind == 0) {
            // This finishes the whole activity, not only the fragment.
            fragment.requireActivity().finish();
        }
    }
}
