/*
 * Holds a RelativeLayout root with a RecyclerView and a ButtonView, all passed in by the caller.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovel.walltime.components.buttons.ButtonView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {
    /**
     * The root of the layout
     */
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ButtonView button;

    /**
     * Stores the views as given; the binding does no lookup and no null check.
     */
    public RecyclerBinding(
            final @NonNull RelativeLayout root,
            final @NonNull RecyclerView recyclerView,
            final @NonNull ButtonView button) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.button = button;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
