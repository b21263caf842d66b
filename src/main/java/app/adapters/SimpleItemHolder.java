/*
 * Holds a SettingBinding together with the view holder built on its root view, so a settings row's
 * views stay reachable.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SettingBinding;

public final class SimpleItemHolder extends RecyclerView.ViewHolder {
    public final SettingBinding binding;

    public SimpleItemHolder(SettingBinding settingBinding) {
        super(settingBinding.root);
        this.binding = settingBinding;
    }
}
