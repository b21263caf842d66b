/*
 * Inflates the store_row_fragment layout and binds its RecyclerView card list and progress bar
 * under a RelativeLayout root. inflate creates the view, finds each child by id and builds the
 * binding, throwing if either child is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovel.walltime.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StoreRowBinding implements ViewBinding {
    @NonNull
    public final RecyclerView cardList;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout root;

    public StoreRowBinding(@NonNull RelativeLayout root, @NonNull RecyclerView cardList,
            @NonNull ProgressBar progressBar) {
        this.root = root;
        this.cardList = cardList;
        this.progressBar = progressBar;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static StoreRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // parent only supplies layout parameters here and may be null; the root is never attached,
        // so the caller must add it.
        View root = inflater.inflate(R.layout.store_row_fragment, parent, false);
        // i tracks the lookup in progress so the message names the first missing id; for example,
        // it names progressBar when cardList is found but progressBar is not.
        int i = R.id.cardList;
        RecyclerView cardList = ((RecyclerView) ViewBindings.findChildViewById(root, i));
        if (cardList != null) {
            i = R.id.progressBar;
            ProgressBar progressBar = ((ProgressBar) ViewBindings.findChildViewById(root, i));
            if (progressBar != null) {
                // A root that is not a RelativeLayout fails this cast with ClassCastException.
                return new StoreRowBinding(((RelativeLayout) root), cardList, progressBar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
