/*
 * Holds a LinearLayout root and the RecyclerView that lists entries inside it, both supplied by
 * the caller.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class DeveloperListBinding implements ViewBinding {
    /**
     * The root of the layout
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RecyclerView developerList;

    /**
     * Stores the two views unchanged, with no lookup or check.
     */
    public DeveloperListBinding(
            final @NonNull LinearLayout root,
            final @NonNull RecyclerView developerList) {
        this.root = root;
        this.developerList = developerList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
