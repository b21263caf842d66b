/*
 * Binds a DeveloperModel to a card showing an avatar, a name, a team and a role. State lives in
 * dirtyFlags: setViewModel sets bit 1, and the constructor and invalidateAll set bit 2.
 * executeBindings first clears all bits, then does its work only when bit 1 or bit 2 was set. It
 * resolves strings and a color from resource ids held by the model and loads the avatar through
 * Glide.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model2.DeveloperModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.TextView;

public final class MemberCardBindingImpl extends MemberCardBinding {
    public static final SparseIntArray viewIdToIndex;

    @NonNull
    public final ImageView avatarView;

    public long dirtyFlags;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView roleView;

    @NonNull
    public final TextView teamView;

    static {
        viewIdToIndex = new SparseIntArray();
        // Only the avatarView id is listed, mapped to slot 5 of the six-slot bindings array; the
        // constructor reads the other slots by index.
        viewIdToIndex.put(R.id.avatarView, 5);
    }

    public MemberCardBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root));
    }

    private MemberCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.dirtyFlags = -1L;
        CardView cardView = (CardView) bindings[5];
        this.avatarView = (ImageView) bindings[1];
        // Each bound view has its tag cleared once the bindings array has been built.
        this.avatarView.setTag((Object) null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag((Object) null);
        this.roleView = (TextView) bindings[4];
        this.roleView.setTag((Object) null);
        this.teamView = (TextView) bindings[3];
        this.teamView.setTag((Object) null);
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        // Stores this binding on the root under R.id.dataBinding so the view can be mapped back to
        // it.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 marks a full rebind, so the first executeBindings pass writes every view even
            // before a model is set.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    private static Object[] mapBindings(DataBindingComponent bindingComponent, View root) {
        return ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdToIndex);
    }

    @Override
    protected final void executeBindings() {
        int secondPost;
        String secondPostString;
        String nameString;
        int teamColor;
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and reset under the lock, so changes made while binding set fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int firstPost = 0;
        DeveloperModel viewModel = this.mViewModel;
        // Bit 1 (model changed) or bit 2 (full rebind) means the views must be rewritten; with
        // neither bit set, the method writes nothing.
        long flags = dirtyFlags & 3L;
        String avatarUrl = null;
        int name = 0;
        if (flags != 0L) {
            if (viewModel != null) {
                firstPost = viewModel.firstPost;
                name = viewModel.name;
                secondPost = viewModel.secondPost;
            } else secondPost = 0;
            nameString = getRoot().getContext().getString(name);
            secondPostString = getRoot().getContext().getString(secondPost);
            // The developers_url string is formatted with the resolved name string to give the URL
            // that Glide loads.
            avatarUrl = this.avatarView.getResources().getString(R.string.developers_url, new Object[] { nameString });
            // founderBool is true only when the second post text equals the team_founder string.
            // For example, a model whose secondPost resolves to that same text gets R.color.team
            // below, and any other model gets R.color.text_additional.
            boolean founderBool = (secondPostString != null) ? secondPostString.equals(this.teamView.getResources().getString(R.string.team_founder)) : false;
            if ((dirtyFlags & 3L) != 0L) {
                if (founderBool) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            teamColor = getColorFromResource(this.teamView, founderBool ? R.color.team : R.color.text_additional);
        } else {
            secondPost = 0;
            teamColor = 0;
        }
        if ((dirtyFlags & 3L) != 0L) {
            // DiskCacheStrategy.DATA keeps the downloaded source data on disk, so later loads of
            // the same URL can skip the network.
            Glide.with(this.avatarView.getContext()).load(avatarUrl).diskCacheStrategy(DiskCacheStrategy.DATA).into(this.avatarView);
            // The name, team and role views are given the resource ids themselves; only the team
            // view also gets the computed color.
            this.nameView.setText(name);
            this.teamView.setTextColor(teamColor);
            this.teamView.setText(secondPost);
            this.roleView.setText(firstPost);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any dirty bit remains, meaning a pass is still owed.
            if (this.dirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public final void setViewModel(DeveloperModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // The 2 here is the same variable id that setVariable accepts.
        notifyPropertyChanged(2);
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
        // Only variable id 2 is known; any other id is refused with false.
        if (variableId == 2) {
            setViewModel((DeveloperModel) variable);
            return true;
        }
        return false;
    }
}
