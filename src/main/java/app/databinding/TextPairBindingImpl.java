/*
 * Writes the question and answer resource ids of a Faq into the row's two text views. setViewModel
 * sets dirtyFlags bit 1, and the constructor and invalidateAll set bit 2. executeBindings takes
 * and clears the flags under the lock, then writes both views when either bit was set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model2.Faq;
import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.TextView;

public final class TextPairBindingImpl extends TextPairBinding {
    public long dirtyFlags;

    public TextPairBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root));
    }

    private TextPairBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three-slot bindings array holds the LinearLayout root at 0, the subtitle view at 1
        // and the title view at 2.
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.titleView.setTag((Object) null);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 forces the first pass to write both views, using 0 ids if no Faq has been set
            // yet.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    private static Object[] mapBindings(DataBindingComponent bindingComponent, View root) {
        return ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        int answer, question;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Faq viewModel = this.mViewModel;
        // For example, after setViewModel the flags are 1, and 1 & 3 is 1, so both ids come from
        // the model; flags of 0 skip all writes.
        long flags = dirtyFlags & 3L;
        if (flags != 0L && viewModel != null) {
            question = viewModel.question;
            answer = viewModel.answer;
        } else {
            question = 0;
            answer = 0;
        }
        if (flags != 0L) {
            this.titleView.setText(answer);
            this.subtitleView.setText(question);
        }
    }

    @Override
    public final void setViewModel(Faq viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // 1 is the variable id that setVariable accepts.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((Faq) variable);
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any dirty bit is set.
            if (this.dirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }
}
