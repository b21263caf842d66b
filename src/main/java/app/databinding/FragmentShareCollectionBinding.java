/*
 * Inflates a screen with a back button, a name, a pager, a group of author views, previous, next
 * and upload buttons and a progress bar, and finds every view before building the binding. inflate
 * does the lookups itself, with no separate bind. It groups four author views into a nested
 * ScrollEditBinding. The lookups run in a fixed order and stop at the first missing view, whose
 * resource name goes into a NullPointerException. The constructor is private, so inflate is the
 * only way in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.TextView;
import com.ralvovel.walltime.components.buttons.ButtonView;
import com.ralvovel.walltime.components.buttons.ImageButtonView;

/**
 * View binding of fragment_share_collection: the publish screen's steps (pager), the author input
 * and the step buttons, the send button and its progress bar.
 */
public final class FragmentShareCollectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageButtonView back;
    @NonNull
    public final TextView name;
    @NonNull
    public final ViewPager2 pager;
    /**
     * Built in inflate from four views found under the root, passed in the order authorBlock,
     * authorImage, authorLayout, authorInput.
     */
    @NonNull
    public final ScrollEditBinding author;
    @NonNull
    public final ButtonView previousButton;
    @NonNull
    public final ButtonView nextButton;
    @NonNull
    public final ButtonView uploadButton;
    @NonNull
    public final ProgressBar progressBar;

    private FragmentShareCollectionBinding(@NonNull LinearLayout root, @NonNull ImageButtonView back,
            @NonNull TextView name, @NonNull ViewPager2 pager, @NonNull ScrollEditBinding author,
            @NonNull ButtonView previousButton, @NonNull ButtonView nextButton,
            @NonNull ButtonView uploadButton, @NonNull ProgressBar progressBar) {
        this.root = root;
        this.back = back;
        this.name = name;
        this.pager = pager;
        this.author = author;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.uploadButton = uploadButton;
        this.progressBar = progressBar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentShareCollectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent only supplies layout params. The view is then added to
        // the parent when asked, before any lookup, so a failed lookup leaves the view already
        // attached.
        View root = inflater.inflate(R.layout.fragment_share_collection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id tracks the lookup in progress, so the throw names the first missing view. With back,
        // name and pager found but previousButton missing, the message carries previousButton's
        // resource name.
        int id = R.id.back;
        ImageButtonView back = ViewBindings.findChildViewById(root, id);
        if (back != null) {
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(root, id);
            if (name != null) {
                id = R.id.pager;
                ViewPager2 pager = ViewBindings.findChildViewById(root, id);
                if (pager != null) {
                    // The four author views are checked together, and only authorBlock's id is
                    // stored. So if authorImage, authorLayout or authorInput is the one missing,
                    // the message still names authorBlock.
                    id = R.id.authorBlock;
                    NestedScrollView authorBlock = ViewBindings.findChildViewById(root, id);
                    ImageView authorImage = ViewBindings.findChildViewById(root, R.id.authorImage);
                    RelativeLayout authorLayout = ViewBindings.findChildViewById(root, R.id.authorLayout);
                    EditText authorInput = ViewBindings.findChildViewById(root, R.id.authorInput);
                    if (authorBlock != null && authorImage != null && authorLayout != null && authorInput != null) {
                        id = R.id.previousButton;
                        ButtonView previousButton = ViewBindings.findChildViewById(root, id);
                        if (previousButton != null) {
                            id = R.id.nextButton;
                            ButtonView nextButton = ViewBindings.findChildViewById(root, id);
                            if (nextButton != null) {
                                id = R.id.uploadButton;
                                ButtonView uploadButton = ViewBindings.findChildViewById(root, id);
                                if (uploadButton != null) {
                                    id = R.id.progressBar;
                                    ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
                                    if (progressBar != null) {
                                        // The root must be a LinearLayout, or the cast throws
                                        // ClassCastException.
                                        return new FragmentShareCollectionBinding((LinearLayout) root, back, name, pager,
                                                new ScrollEditBinding(authorBlock, authorImage, authorLayout, authorInput),
                                                previousButton, nextButton, uploadButton, progressBar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }
}
