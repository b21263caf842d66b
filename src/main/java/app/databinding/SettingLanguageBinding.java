/*
 * Holds the views of the language settings page: the en and ru rows under a SettingBackView
 * heading in a LinearLayout. The caller finds them and passes them to the constructor, and getRoot
 * returns that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import com.ralvovel.walltime.components.settings.SettingBackView;
import com.ralvovel.walltime.components.settings.SettingView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout setting_lng.
 */
public final class SettingLanguageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final SettingView en;

    @NonNull
    public final SettingView ru;

    @NonNull
    public final SettingBackView title;

    /**
     * en and ru share a type, so the compiler cannot catch them passed in swapped order.
     */
    public SettingLanguageBinding(@NonNull LinearLayout root, @NonNull SettingView en, @NonNull SettingView ru, @NonNull SettingBackView title) {
        this.root = root;
        this.en = en;
        this.ru = ru;
        this.title = title;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
