/*
 * Shows Faq items in a RecyclerView with one data-binding row. Each new holder inflates a
 * TextPairBinding without attaching it to the parent. Each bind passes the Faq at that position to
 * the binding as its view model, so the layout's expressions decide which text appears.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovel.walltime.R;

import app.databinding.TextPairBinding;
import app.model2.Faq;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FaqAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<Faq> models;
    /**
     * models must be non-null; the list is kept by reference.
     */
    public FaqAdapter(List<Faq> models) {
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
        FaqHolder faqHolder = (FaqHolder) viewHolder;
        Faq faq = models.get(position);
        // A null entry in the list fails here with an exception.
        Intrinsics.checkNotNullParameter(faq, "item");
        faqHolder.binding.setViewModel(faq);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int variableId = TextPairBinding.STATIC_INIT;
        // false leaves attaching the row to RecyclerView.
        TextPairBinding textPairBinding = TextPairBinding.inflate(from, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(textPairBinding, "inflate(\n               \u2026      false\n            )");
        return new FaqHolder(textPairBinding);
    }

    /**
     * As a non-static inner class, each holder keeps a reference to its adapter.
     */
    public final class FaqHolder extends RecyclerView.ViewHolder {
        public final TextPairBinding binding;

        public FaqHolder(TextPairBinding textPairBinding) {
            super(textPairBinding.getRoot());
            this.binding = textPairBinding;
        }
    }
}
