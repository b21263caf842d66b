/*
 * Abstract data binding for the setting_faq_row layout, with a Faq variable and two text views.
 * inflate delegates to DataBindingUtil, which returns the generated binding; the concrete subclass
 * sets the Faq and writes its texts.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvovel.walltime.R;

import app.model2.Faq;
import com.ralvovel.walltime.components.TextView;

public abstract class TextPairBinding extends ViewDataBinding {
    // Always 0; assigned in a static block, so it is not a compile-time constant.
    public static final int STATIC_INIT;

    public Faq mViewModel;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    static {
        STATIC_INIT = 0;
    }

    public TextPairBinding(Object _bindingComponent, View _root, TextView titleView,
            TextView subtitleView) {
        // The 0 means no fields are observed, so Faq changes reach the views only through
        // setViewModel.
        super(_bindingComponent, _root, 0);
        // The subclass takes these views from its bindings array and passes them in before its own
        // constructor code runs.
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setViewModel(Faq viewModel);

    public static TextPairBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.setting_faq_row, root, attachToRoot);
    }
}
