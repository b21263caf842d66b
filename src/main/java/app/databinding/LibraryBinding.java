package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvovel.walltime.components.TextView;

/**
 * View binding of layout library: the title, the list of downloaded collections and the block
 * shown when there are none.
 */
public final class LibraryBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView title;
    @NonNull
    public final RecyclerView cardList;
    @NonNull
    public final LinearLayout emptyBlock;

    /**
     * Takes views the caller has already found; nothing here looks them up or checks their types,
     * so each argument must come from the library layout.
     */
    public LibraryBinding(@NonNull RelativeLayout root, @NonNull TextView title, @NonNull RecyclerView cardList,
            @NonNull LinearLayout emptyBlock) {
        this.root = root;
        this.title = title;
        this.cardList = cardList;
        this.emptyBlock = emptyBlock;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the RelativeLayout root, typed as View to match the interface.
        return root;
    }
}
