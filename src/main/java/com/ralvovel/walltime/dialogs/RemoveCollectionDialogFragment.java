/*
 * Asks the user to confirm removing a collection and then carries out the removal. The view is a
 * two-button layout, and each click goes to a listener object built with code 1 and this fragment.
 * onActionConfirmed shows progress on the companion ActionQRDialogFragment and reads the stored
 * LocalWallpaper list from preferences. It then finds the entry for collectionPath and starts
 * deleting that entry's shared ".wall" file in Firebase Storage, passing the preview reference,
 * the list and the entry to a QrTaskCallback. deleteCollectionFile removes the local file and
 * reports the collection type to the DeleteListener.
 */
package com.ralvovel.walltime.dialogs;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.buttons.ButtonView;
import com.google.gson.Gson;

import app.databinding.ButtonPairBinding;

import util.FileUtils;

import app.ui.AlertMessages;
import app.ui.PreferenceStore;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import listeners.DeleteListener;
import listeners.ActionListener;

import app.model2.LocalWallpaper;
import app.model2.WallpaperListType;

import enums.DialogAction;

import app.listeners.ActionDialogOptionClickListener;
import app.listeners.BaseDialogFragment;
import app.listeners.FailureHandler;
import app.listeners.QrTaskCallback;
import app.listeners.ShareQrClickListener;

public final class RemoveCollectionDialogFragment extends BaseDialogFragment implements ActionListener {

    /**
     * Local file path of the collection; deleteCollectionFile opens it as a File, and
     * onActionConfirmed matches it against each stored entry's localPath.
     */
    public final String collectionPath;
    /**
     * Handed back unchanged to deleteListener.onDeleted after the local file is deleted.
     */
    public final DialogAction collectionType;
    public final DeleteListener deleteListener;
    /**
     * Built with this fragment in the constructor, so each removal has its own companion dialog;
     * onActionConfirmed shows its progress and onActionDismissed closes it. It is null after the
     * no-argument constructor.
     */
    public final ActionQRDialogFragment actionQrDialog;

    public static final int NO_RESULT = 0;

    /**
     * Used by the framework to re-create a shown dialog after a rotation or a restored process. The
     * path and the listener are not saved, so onCreate closes that copy at once.
     */
    public RemoveCollectionDialogFragment() {
        this.collectionPath = null;
        this.collectionType = null;
        this.deleteListener = null;
        this.actionQrDialog = null;
    }

    public RemoveCollectionDialogFragment(String path, DialogAction type, DeleteListener deleteListener) {
        // Each argument is checked before any field is set, so a null argument throws
        // NullPointerException instead of leaving a half-built fragment.
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(deleteListener, "deleteListener");
        this.collectionPath = path;
        this.collectionType = type;
        this.deleteListener = deleteListener;
        this.actionQrDialog = new ActionQRDialogFragment(this);
    }

    @Override
    public void onActionDismissed() {
        // Closes the companion dialog before this one, so both go away together.
        actionQrDialog.dismiss();
        dismiss();
    }

    /**
     * Holds the inflated views only from onCreateView until onDestroyView and is null outside that
     * span.
     */
    public ButtonPairBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the framework re-created this fragment with every field null, so
        // it closes before any action can use them.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.dialog_remove_collection, container, false);
        // id is updated before each lookup so that a failed lookup makes the exception below name
        // the missing button; a missing negative button reports negativeButton without checking
        // the positive one.
        int id = R.id.negativeButton;
        ButtonView negativeButton = ViewBindings.findChildViewById(root, id);
        if (negativeButton != null) {
            id = R.id.positiveButton;
            ButtonView positiveButton = ViewBindings.findChildViewById(root, id);
            if (positiveButton != null) {
                // The cast requires the root of the layout to be a LinearLayout.
                LinearLayout layout = (LinearLayout) root;
                binding = new ButtonPairBinding(layout, positiveButton, negativeButton);
                Intrinsics.checkNotNullExpressionValue(layout, "binding.root");
                return layout;
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Both handlers get code 1 and this fragment; what each click does is decided inside those
        // listener classes.
        binding.secondButton.setOnClickListener(new ActionDialogOptionClickListener(1, this));
        binding.firstButton.setOnClickListener(new ShareQrClickListener(1, this));
    }

    @Override
    public void onDestroyView() {
        // Dropping the reference before the superclass call lets the destroyed views be collected
        // while the fragment itself lives on.
        this.binding = null;
        super.onDestroyView();
    }

    //Remove Collections Listeners
    @Override
    public void onActionConfirmed() {
        // Progress is shown first because the storage deletion below finishes asynchronously.
        actionQrDialog.showProgress();
        SharedPreferences shared = PreferenceStore.getPreferences();
        // With no saved value under this key, the list stays empty, the search finds nothing and
        // wallpaper remains null.
        String listJson = shared.getString("QRCodes", null);
        List<LocalWallpaper> collections = new ArrayList<>();
        if (listJson != null) {
            Gson gson = new Gson();
            // WallpaperListType supplies the list type that Gson needs to build the elements as
            // LocalWallpaper objects.
            collections = gson.fromJson(listJson, new WallpaperListType().getType());
            Intrinsics.checkNotNullExpressionValue(collections, "Gson().fromJson(list, type)");
        }
        // Find the stored entry for this collection; it stays null when there is none
        Iterator<LocalWallpaper> iterator = collections.iterator();
        LocalWallpaper wallpaper = null;
        while (iterator.hasNext()) {
            LocalWallpaper candidate = iterator.next();
            if (Intrinsics.areEqual(candidate.localPath, collectionPath)) {
                wallpaper = candidate;
                break;
            }
        }
        // Remote names come from the entry's subtitle: a subtitle of abc gives shared/abc.wall
        // here and preview/abc.png below.
        StorageReference shared_reference = FirebaseStorage.getInstance().getReference().child("shared").child((wallpaper != null ? wallpaper.subtitle : null) + ".wall");
        StorageReference preview_reference = FirebaseStorage.getInstance().getReference().child("preview").child((wallpaper != null ? wallpaper.subtitle : null) + ".png");
        // Only the shared file is deleted here; the preview reference, the full list and the
        // matched entry go to the completion callback along with this fragment.
        Task<Void> task = shared_reference.delete();
        QrTaskCallback success = new QrTaskCallback(preview_reference, collections, wallpaper, this, 0);
        // An OnCompleteListener runs on both success and failure, so a failed deletion reaches the
        // QrTaskCallback as well as the FailureHandler registered next.
        task.addOnCompleteListener(success);
        FailureHandler error = new FailureHandler(0, this);
        task.addOnFailureListener(error);
    }

    public void deleteCollectionFile() {
        // The dialog closes before any file work; a path that no longer exists ends the method
        // without calling the listener or showing an alert.
        File collection = new File(collectionPath);
        dismiss();
        if (collection.exists()) {
            try {
                FileUtils.deleteFile(collection);
                // The listener hears about the deletion only after deleteFile returns without
                // throwing.
                deleteListener.onDeleted(collectionType);
            } catch (IOException ex) {
                // An IOException from deleteFile leaves the listener uncalled and shows an alert
                // on the hosting activity instead.
                AlertMessages.showDeletePackAlert(requireActivity());
            }
        }
    }

}
