/*
 * Shows changelog entries in a RecyclerView using two row layouts: entries whose viewType is 1
 * become body rows, and every other viewType becomes a header row. getItemViewType reads each
 * entry's viewType, and onCreateViewHolder inflates the matching layout. onBindViewHolder checks
 * the holder's class to decide whether to write the entry's number (header) or its title formatted
 * into the update_changelog string (body). The list is held by reference, not copied.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.TextView;

import app.databinding.LabelBinding;
import app.databinding.LabelCardBinding;
import app.model2.VersionAdapterEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChangelogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each entry supplies its own viewType, a number used by header rows and a title used by body
     * rows.
     */
    public final List<VersionAdapterEntity> update;

    /**
     * Stored without a copy; it must not be null, because getItemCount calls size on it.
     */
    public ChangelogAdapter(ArrayList update) {
        super();
        this.update = update;
    }

    @Override
    public final int getItemViewType(int position) {
        return update.get(position).viewType;
    }

    @Override
    public final int getItemCount() {
        return update.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        List<VersionAdapterEntity> update = this.update;
        // The two instanceof checks are independent; a holder of neither class is left unbound.
        if (viewHolder instanceof ChangelogHeaderHolder) {
            ChangelogHeaderHolder changelogHeaderHolder = (ChangelogHeaderHolder) viewHolder;
            String number = update.get(position).number;
            // A header entry with a null number fails here with an exception.
            Intrinsics.checkNotNullParameter(number, "data");
            changelogHeaderHolder.binding.label.setText(number);
        }
        if (viewHolder instanceof ChangelogBodyHolder) {
            String title = update.get(position).title;
            // A body entry must carry a non-null title.
            Intrinsics.checkNotNull(title);
            ChangelogBodyHolder changelogBodyHolder = (ChangelogBodyHolder) viewHolder;
            LabelBinding binding = changelogBodyHolder.binding;
            // The title is the single format argument of update_changelog.
            binding.label.setText(binding.root.getContext().getString(R.string.update_changelog, new Object[]{title}));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // Only viewType 1 gets a body row; 0, 2 or any other value is inflated as a header.
        if (viewType == 1) {
            View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.dialog_update_row_body, recyclerView, false);
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.body);
            // If the body layout lacks its text view, a NullPointerException naming the missing
            // resource id is thrown instead of returning a holder.
            if (textView != null) {
                return new ChangelogBodyHolder(new LabelBinding((LinearLayout) inflate, textView));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.body)));
        }
        View headerView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.dialog_update_row_header, recyclerView, false);
        TextView headerText = (TextView) ViewBindings.findChildViewById(headerView, R.id.title);
        // Same check for the header layout, keyed on its title view.
        if (headerText != null) {
            return new ChangelogHeaderHolder(new LabelCardBinding((LinearLayout) headerView, headerText));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(headerView.getResources().getResourceName(R.id.title)));
    }

    /**
     * Keeps the body row's binding so that binding can reach its label without a view lookup.
     */
    public static final class ChangelogBodyHolder extends RecyclerView.ViewHolder {
        public final LabelBinding binding;

        public ChangelogBodyHolder(LabelBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    /**
     * Keeps the header row's binding; its label receives the entry's number.
     */
    public static final class ChangelogHeaderHolder extends RecyclerView.ViewHolder {
        public final LabelCardBinding binding;

        public ChangelogHeaderHolder(LabelCardBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
