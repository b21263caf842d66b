/*
 * View binding for layout setting_privacy: a RelativeLayout root with a back title and a WebView
 * that shows the privacy text.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import com.ralvovel.walltime.components.settings.SettingBackView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout setting_privacy.
 */
public final class SettingPrivacyBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final SettingBackView title;

    @NonNull
    public final WebView webView;

    /**
     * The three references are final and non-null, and each is set once for one inflated tree.
     */
    public SettingPrivacyBinding(@NonNull RelativeLayout root, @NonNull SettingBackView title, @NonNull WebView webView) {
        this.root = root;
        this.title = title;
        this.webView = webView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // The RelativeLayout passed in is the top view of the screen.
        return root;
    }
}
