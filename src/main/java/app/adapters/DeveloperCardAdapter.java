/*
 * Lists DeveloperModel items in a RecyclerView using a single data-binding row. onCreateViewHolder
 * inflates a MemberCardBinding without attaching it to the parent. onBindViewHolder hands the
 * model at the position to the binding as its view model, and the layout's binding expressions
 * decide what is displayed. Because getItemViewType is not overridden, every holder is a
 * DeveloperHolder.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovel.walltime.R;

import app.databinding.MemberCardBinding;
import app.model2.DeveloperModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DeveloperCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<DeveloperModel> models;

    /**
     * models must be non-null; the list is kept by reference.
     */
    public DeveloperCardAdapter(List<DeveloperModel> models) {
        super();
        Intrinsics.checkNotNullParameter(models, "models");
        this.models = models;
    }

    @Override
    public final int getItemCount() {
        return models.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DeveloperHolder developerHolder = (DeveloperHolder) viewHolder;
        DeveloperModel developerModel = models.get(position);
        Intrinsics.checkNotNullParameter(developerModel, "item");
        // Setting the view model is the only bind step; rebinding a recycled holder replaces its
        // earlier model.
        developerHolder.binding.setViewModel(developerModel);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        int variableId = MemberCardBinding.STATIC_INIT;
        // false leaves attaching the row to the parent to RecyclerView.
        MemberCardBinding memberCardBinding = MemberCardBinding.inflate(from, recyclerView, false);
        Intrinsics.checkNotNullExpressionValue(memberCardBinding, "inflate(\n               \u2026      false\n            )");
        return new DeveloperHolder(memberCardBinding);
    }

    /**
     * Wraps the binding so that onBindViewHolder can set its view model.
     */
    public static final class DeveloperHolder extends RecyclerView.ViewHolder {
        public final MemberCardBinding binding;

        public DeveloperHolder(MemberCardBinding memberCardBinding) {
            super(memberCardBinding.getRoot());
            this.binding = memberCardBinding;
        }
    }
}
