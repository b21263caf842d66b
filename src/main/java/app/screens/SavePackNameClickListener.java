/*
 * Applies and checks the pack name typed on the name input screen when the button is clicked. The
 * name goes into the pack and the item view model before any check. An empty name shows an input
 * error alert. A name matching an existing entry under personal_collection shows a conflict alert,
 * unless the pack is being edited under its own title. Otherwise the screen moves on to the save
 * intro screen.
 */
package app.screens;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import alert.AlertHost;
import app.databinding.AlertBinding;
import app.databinding.AddCustomSaveInputBinding;
import binding.AlertBinder;
import app.model2.WallpaperCollection;
import viewmodels.collections.ItemViewModel;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.fragments.SavePackInputNameFragment;

import java.io.File;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import app.util.NavigationHelper;
import io.reactivex.rxjava3.disposables.Disposable;

public final class SavePackNameClickListener implements View.OnClickListener {
    public final WallpaperCollection pack;
    public final SavePackInputNameFragment fragment;
    /**
     * Disposed only when an existing name is accepted in edit mode, just before navigating.
     */
    public final Disposable editTextListener;
    public final Lazy viewModel;

    public SavePackNameClickListener(WallpaperCollection entity, SavePackInputNameFragment savePackInputNameFragment, Disposable listener, Lazy lazy) {
        this.pack = entity;
        this.fragment = savePackInputNameFragment;
        this.editTextListener = listener;
        this.viewModel = lazy;
    }

    @Override
    public final void onClick(View it) {
        SavePackInputNameFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Disposable editTextListener = this.editTextListener;
        Intrinsics.checkNotNullParameter(editTextListener, "$editTextListener");
        Lazy viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "$viewModel$delegate");
        ItemViewModel itemViewModel = (ItemViewModel) viewModel.getValue();
        AddCustomSaveInputBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        String name = binding.input.getText().toString();
        WallpaperCollection pack = this.pack;
        // Changes the pack object itself, so the typed name stays on it and in the view model even
        // when an alert rejects it below.
        pack.displayName = name;
        itemViewModel.mutableItems.setValue(pack);
        // Only the exact empty string is rejected; a name made of spaces passes and is used as the
        // file name.
        if (!Intrinsics.areEqual(pack.displayName, "")) {
            NavController navController;
            ActionOnlyNavDirections directions;
            // A readable entry with that name under personal_collection counts as an existing
            // pack.
            if (new File(fragment.requireActivity().getFilesDir().toString() + "/personal_collection/", String.valueOf(pack.displayName)).canRead()) {
                String mode = pack.mode;
                // An existing name is refused unless mode is "edit" and the name equals the
                // original title. For example, editing "Sea" and keeping "Sea" passes, while
                // renaming it to an existing "Sky" shows the alert.
                if (mode == null || !Intrinsics.areEqual(mode, "edit") || !Intrinsics.areEqual(pack.displayName, pack.title)) {
                    FragmentActivity requireActivity = fragment.requireActivity();
                    AlertHost mainAlert = AlertHost.Companion.create(requireActivity);
                    AlertBinding bind = AlertBinder.bind(mainAlert);
                    ColorStateList colorStateList = ContextCompat.getColorStateList(requireActivity, R.color.red);
                    bind.container.setBackgroundTintList(colorStateList);
                    bind.icon.setImageResource(R.drawable.ic_icon_alert_danger);
                    String string = requireActivity.getString(R.string.alert_name_pack_title);
                    bind.titleView.setText(string);
                    String string2 = requireActivity.getString(R.string.alert_name_pack_subtitle);
                    TextView textView = bind.subtitleView;
                    textView.setText(string2);
                    textView.setTextColor(requireActivity.getColor(R.color.text_red));
                    // Both alert branches call prepare, show, enter and scheduleDismiss in this
                    // order.
                    mainAlert.prepare();
                    mainAlert.show();
                    mainAlert.enter();
                    mainAlert.scheduleDismiss();
                    return;
                }
                // Only this branch disposes the input subscription; the new-name branch below
                // navigates without disposing it.
                editTextListener.dispose();
                navController = NavigationHelper.findNavController(fragment);
                directions = new ActionOnlyNavDirections(R.id.action_savePackInputNameFragment_to_saveIntroFragment);
            } else {
                navController = NavigationHelper.findNavController(fragment);
                directions = new ActionOnlyNavDirections(R.id.action_savePackInputNameFragment_to_saveIntroFragment);
            }
            // Navigation carries no arguments; the next screen's pack data is whatever was set on
            // the item view model above.
            navController.navigate(directions);
        } else {
            // Empty name: an alert with the same red layout as the conflict alert, but with the
            // input-error icon and texts.
            FragmentActivity requireActivity2 = fragment.requireActivity();
            AlertHost mainAlert2 = AlertHost.Companion.create(requireActivity2);
            AlertBinding bind3 = AlertBinder.bind(mainAlert2);
            ColorStateList colorStateList3 = ContextCompat.getColorStateList(requireActivity2, R.color.red);
            bind3.container.setBackgroundTintList(colorStateList3);
            bind3.icon.setImageResource(R.drawable.ic_icon_alert_input_error);
            String string5 = requireActivity2.getString(R.string.alert_input_name_title);
            bind3.titleView.setText(string5);
            String string6 = requireActivity2.getString(R.string.alert_input_name_subtitle);
            TextView textView3 = bind3.subtitleView;
            textView3.setText(string6);
            textView3.setTextColor(requireActivity2.getColor(R.color.text_red));
            mainAlert2.prepare();
            mainAlert2.show();
            mainAlert2.enter();
            mainAlert2.scheduleDismiss();
        }
    }
}
