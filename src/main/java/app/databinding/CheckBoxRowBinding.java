/*
 * Holds the views of a check box row: a LinearLayout root, a check box and an action button. There
 * is no inflate or bind method, so the caller must find the views and pass them in; getRoot
 * returns the LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ralvovel.walltime.components.CheckBoxView;
import com.ralvovel.walltime.components.buttons.ButtonView;

import androidx.viewbinding.ViewBinding;

public final class CheckBoxRowBinding implements ViewBinding {
    @NonNull
    public final ButtonView actionButton;

    @NonNull
    public final CheckBoxView checkBox;

    @NonNull
    public final LinearLayout root;

    public CheckBoxRowBinding(@NonNull LinearLayout root, @NonNull CheckBoxView checkBox,
            @NonNull ButtonView actionButton) {
        this.root = root;
        this.checkBox = checkBox;
        this.actionButton = actionButton;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
