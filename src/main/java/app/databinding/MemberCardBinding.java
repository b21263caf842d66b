/*
 * Abstract data binding for the developer_card layout, exposing a DeveloperModel variable. inflate
 * hands the layout to DataBindingUtil, which returns the generated binding; the concrete subclass
 * implements setViewModel and writes the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvovel.walltime.R;

import app.model2.DeveloperModel;

public abstract class MemberCardBinding extends ViewDataBinding {
    // Always 0; assigned in a static block, so it is not a compile-time constant.
    public static final int STATIC_INIT;

    public DeveloperModel mViewModel;

    static {
        STATIC_INIT = 0;
    }

    public MemberCardBinding(Object _bindingComponent, View _root) {
        // The 0 is the count of observable fields this binding tracks, so none are observed.
        super(_bindingComponent, _root, 0);
    }

    public abstract void setViewModel(DeveloperModel viewModel);

    public static MemberCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.developer_card, root, attachToRoot);
    }
}
