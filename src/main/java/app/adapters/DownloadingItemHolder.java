/*
 * Keeps a TextFrameBinding with the view holder built on its root, so a row's views stay
 * reachable.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TextFrameBinding;

public final class DownloadingItemHolder extends RecyclerView.ViewHolder {
    public final TextFrameBinding binding;

    public DownloadingItemHolder(TextFrameBinding textFrameBinding) {
        super(textFrameBinding.root);
        this.binding = textFrameBinding;
    }
}
