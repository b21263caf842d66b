/*
 * Holds the views of a store category screen: a back heading, a header image, and the card
 * RecyclerView inside a NestedScrollView, all under a RelativeLayout. The caller finds them and
 * passes them to the public constructor, and getRoot hands back the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvovel.walltime.components.settings.SettingBackView;

/**
 * View binding of layout store_list (the collections of one store category).
 */
public final class StoreListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final SettingBackView back;
    @NonNull
    public final ImageView backgroundHeader;
    @NonNull
    public final RecyclerView cardList;
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Takes the four child views in declaration order and keeps them unchecked; nothing here finds
     * or inflates them.
     */
    public StoreListBinding(@NonNull RelativeLayout root, @NonNull SettingBackView back, @NonNull ImageView backgroundHeader,
            @NonNull RecyclerView cardList, @NonNull NestedScrollView scrollView) {
        this.root = root;
        this.back = back;
        this.backgroundHeader = backgroundHeader;
        this.cardList = cardList;
        this.scrollView = scrollView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
