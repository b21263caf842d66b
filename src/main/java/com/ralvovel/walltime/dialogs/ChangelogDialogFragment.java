/*
 * Shows a changelog dialog that lists the changes for each version in changeList, flattened into
 * rows for a RecyclerView. onViewCreated reads the stored version string from PreferenceStore and
 * skips the version whose number equals it. For every other version it emits a header row plus one
 * row per change. onDestroyView stores 1.7 as the version, which hides the 1.7 entry on later
 * showings.
 */
package com.ralvovel.walltime.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapters.ButtonClickListener;
import app.adapters.ChangelogAdapter;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.TextView;
import com.ralvovel.walltime.components.buttons.ButtonView;
import com.ralvovel.walltime.entities.VersionEntity;

import app.databinding.RecyclerBinding;

import app.listeners.BaseDialogFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.model2.VersionAdapterEntity;

import app.ui.PreferenceStore;

public final class ChangelogDialogFragment extends BaseDialogFragment {

    public static final int DEFAULT_MODE = 0;

    public RecyclerBinding binding;
    public final List<VersionEntity> changeList;

    /**
     * The no-argument form, which the framework uses when it re-creates the fragment, starts with
     * an empty list, so such a copy lists no versions.
     */
    public ChangelogDialogFragment() {
        this(new ArrayList<VersionEntity>());
    }

    public ChangelogDialogFragment(List<VersionEntity> changeList) {
        Intrinsics.checkNotNullParameter(changeList, "changeList");
        this.changeList = changeList;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_update_changelog, viewGroup, false);
        // Six views are checked in order, and i names the first missing one in the exception; only
        // the root, the list and the exit button go into the binding.
        int i = R.id.changeList;
        RecyclerView flexboxLayoutManager = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.changeList);
        if (flexboxLayoutManager != null) {
            i = R.id.exit;
            ButtonView button = (ButtonView) ViewBindings.findChildViewById(inflate, R.id.exit);
            if (button != null) {
                i = R.id.line;
                ImageView app_logoView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.line);
                if (app_logoView != null) {
                    i = R.id.logo;
                    ImageView flexboxLayoutManager2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.logo);
                    if (flexboxLayoutManager2 != null) {
                        i = R.id.subtitle;
                        TextView button2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.subtitle);
                        if (button2 != null) {
                            i = R.id.title;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                            if (textView != null) {
                                RelativeLayout relativeLayout = (RelativeLayout) inflate;
                                this.binding = new RecyclerBinding(relativeLayout, flexboxLayoutManager, button);
                                Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.root");
                                return relativeLayout;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Lets rows scroll into the list's padding instead of being cut off at its edge.
        binding.recyclerView.setClipToPadding(false);

        // With no stored value the default is 1.7, the same string onDestroyView() writes, so a fresh install
        // shows no entry numbered 1.7.
        String db_version = PreferenceStore.getPreferences().getString("Version", "1.7");

        ArrayList changelog = new ArrayList();
        Iterator it = changeList.iterator();
        while (it.hasNext()) {
            VersionEntity versionData = (VersionEntity) it.next();
            // Only an exact string match is skipped; every other version, older or newer, is
            // shown. Example: versions 2.0 (changes a and b) and 1.7 (change c), with 1.7 stored,
            // give the rows (0, 2.0, null), (1, 2.0, a) and (1, 2.0, b).
            if (!Intrinsics.areEqual(versionData.getNumber(), db_version)) {
                // Type 0 is a version's header row and carries no change text; each type 1 row
                // after it carries one change string under the same number.
                changelog.add(new VersionAdapterEntity(0, versionData.getNumber(), null));

                Iterator it2 = versionData.getChangeList().iterator();
                while (it2.hasNext()) {
                    String updateUrl = (String) it2.next();
                    changelog.add(new VersionAdapterEntity(1, versionData.getNumber(), updateUrl));
                }
            }
        }
        RecyclerView.Adapter adapter = new ChangelogAdapter(changelog);
        adapter.notifyDataSetChanged();
        binding.recyclerView.setAdapter(adapter);
        // Keeps up to 200 offscreen rows as built views before handing them to the recycled pool.
        binding.recyclerView.setItemViewCacheSize(200);
        binding.button.setOnClickListener(new ButtonClickListener(1, this));
    }

    @Override
    public void onDestroyView() {
        // Runs on every view teardown, including a rotation, so the stored value is 1.7 after the
        // first showing.
        PreferenceStore.getPreferences().edit().putString("Version", "1.7").apply();
        this.binding = null;
        super.onDestroyView();
    }
}
