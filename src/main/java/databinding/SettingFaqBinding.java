/*
 * Plain view binding for layout setting_faq: it holds the LinearLayout root, the FAQ RecyclerView,
 * the Telegram button and the back title. None of them is null.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.ralvovel.walltime.components.buttons.ButtonView;
import com.ralvovel.walltime.components.settings.SettingBackView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout setting_faq.
 */
public final class SettingFaqBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ButtonView telegram;

    @NonNull
    public final SettingBackView title;

    /**
     * Every reference is assigned once here, and the fields are final, so the binding stays tied
     * to one inflated view tree.
     */
    public SettingFaqBinding(@NonNull LinearLayout root, @NonNull RecyclerView recyclerView, @NonNull ButtonView telegram, @NonNull SettingBackView title) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.telegram = telegram;
        this.title = title;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Returns the LinearLayout itself, which is the view a fragment returns from onCreateView.
        return root;
    }
}
