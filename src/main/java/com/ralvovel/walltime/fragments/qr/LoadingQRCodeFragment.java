/*
 * Turns scanned QR data into navigation. The screen plays a loading animation, parses the saved
 * entries from the "QRCodes" preference and checks whether any entry's subtitle equals the data
 * argument. For unknown data it reads the metadata of shared/<data>.wall in Firebase Storage and,
 * on success, navigates to the download screen with the stored name, timing and size. For known
 * data it opens a dialog through a deep link instead. Back presses and dialog dismissal pop the
 * back stack.
 */
package com.ralvovel.walltime.fragments.qr;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.viewbinding.ViewBindings;

import app.databinding.AnimatedPanelBinding;
import app.model2.LocalWallpaper;
import app.model2.WallpaperListType;
import app.qr.LoadingQrErrorCallback;
import app.qr.LoadingQRCodeFragmentArgs;
import app.qr.LoadingResultConsumer;
import app.ui.DialogDeeplinks;
import app.ui.NavDefaults;
import app.ui.PreferenceStore;
import app.util.NavigationHelper;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.AnimationView;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import listeners.ActionListener;

public final class LoadingQRCodeFragment extends Fragment implements ActionListener {
    public static final int $stable;
    /**
     * Parsed lazily from the fragment's Bundle, and LoadingArgumentsProvider throws if the Bundle
     * is missing; its data field is the key that is matched and fetched below.
     */
    public final NavArgsLazy args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(LoadingQRCodeFragmentArgs.class), new LoadingArgumentsProvider(this));
    /**
     * Only set between onCreateView and onDestroyView; the metadata callback checks it to learn
     * whether the view still exists.
     */
    public AnimatedPanelBinding binding;

    static {
        $stable = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Each required view is checked in turn, with idResource naming the current one so the
        // exception reports the first view that is missing. Header, factBlock and textBlock must
        // all exist, although the binding keeps only the animation and the divider.
        View view = inflater.inflate(R.layout.share_qr_loading, container, false);
        int idResource = R.id.animation;
        AnimationView animationComponent = (AnimationView) ViewBindings.findChildViewById(view, R.id.animation);
        if (animationComponent != null) {
            idResource = R.id.divider;
            View divider = ViewBindings.findChildViewById(view, R.id.divider);
            if (divider != null) {
                idResource = R.id.factBlock;
                LinearLayout factBlock = (LinearLayout) ViewBindings.findChildViewById(view, R.id.factBlock);
                if (factBlock != null) {
                    idResource = R.id.header;
                    LinearLayout headerBlock = (LinearLayout) ViewBindings.findChildViewById(view, R.id.header);
                    if (headerBlock != null) {
                        idResource = R.id.textBlock;
                        LinearLayout textBlock = (LinearLayout) ViewBindings.findChildViewById(view, R.id.textBlock);
                        if (textBlock != null) {
                            RelativeLayout root = (RelativeLayout) view;
                            binding = new AnimatedPanelBinding(root, animationComponent, divider);
                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                            return root;
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(idResource);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroyView() {
        // A metadata result that arrives after this point sees a null binding and skips
        // navigation.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(view, "view");

        AnimatedPanelBinding panelBinding = binding;
        Intrinsics.checkNotNull(panelBinding);
        panelBinding.animation.setAnimation(R.raw.loading_qr);

        List<LocalWallpaper> savedQRCodes;
        // Uses the same JSON list format that GenerateQRCodeFragment reads; when the preference is
        // absent the list is empty, so every code counts as new.
        String jsonQRCodes = PreferenceStore.getPreferences().getString("QRCodes", null);

        savedQRCodes = new ArrayList();
        if (jsonQRCodes != null) {
            TypeToken collectionType = new WallpaperListType();
            Gson gsonParser = new Gson();
            Type listType = collectionType.getType();
            Object collectionList = gsonParser.fromJson(jsonQRCodes, TypeToken.get(listType));
            Intrinsics.checkNotNullExpressionValue(collectionList, "Gson().fromJson(list, type)");
            savedQRCodes = (List) collectionList;
        }

        // Stops at the first entry whose subtitle equals the data argument; a match means this
        // code was saved before.
        Iterator<LocalWallpaper> i = savedQRCodes.iterator();
        boolean isNewCollection = true;

        while (true) {
            if (i.hasNext()) {
                LocalWallpaper currentCollection = i.next();
                if (Intrinsics.areEqual(currentCollection.subtitle, ((LoadingQRCodeFragmentArgs) args.getValue()).data)) {
                    isNewCollection = false;
                    break;
                }
            } else {
                break;
            }
        }

        if (isNewCollection) {
            // The file sits at shared/<data>.wall, the same layout that GenerateQRCodeFragment
            // uploads to.
            StorageReference wallpaperRef = FirebaseStorage.getInstance().getReference().child("shared").child(((LoadingQRCodeFragmentArgs) args.getValue()).data + ".wall");

            Task<StorageMetadata> metadataTask = wallpaperRef.getMetadata();

            // opens the download screen with the name, timing and size stored on the shared file
            final class DownloadNavigationCallback extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object o) {
                    StorageMetadata metadata = (StorageMetadata) o;
                    // Calling getClass on a null metadata object throws NullPointerException.
                    metadata.getClass();
                    String name;
                    if (TextUtils.isEmpty("name")) {
                        name = null;
                    } else {
                        name = metadata.getCustomMetadata("name");
                    }
                    String timing;
                    if (TextUtils.isEmpty("timing")) {
                        timing = null;
                    } else {
                        timing = metadata.getCustomMetadata("timing");
                    }
                    long sizeBytes = metadata.getSizeBytes();
                    LoadingQRCodeFragment fragment = LoadingQRCodeFragment.this;
                    // Metadata can arrive after the fragment is detached or its view is destroyed;
                    // in that case the result is dropped without navigating.
                    if (!fragment.isAdded() || fragment.binding == null) {
                        return Unit.INSTANCE;
                    }
                    NavController navController = NavigationHelper.findNavController(fragment);
                    int stable = LoadingQRCodeFragment.$stable;
                    LoadingQRCodeFragmentArgs value = (LoadingQRCodeFragmentArgs) fragment.args.getValue();
                    // Both custom metadata values must be present, because a missing one makes
                    // checkNotNull throw here.
                    Intrinsics.checkNotNull(name);
                    Intrinsics.checkNotNull(timing);
                    String data = value.data;
                    Intrinsics.checkNotNullParameter(data, "data");
                    // The bundle carries the data key, the two metadata strings, and the file size
                    // in bytes under "weight".
                    Bundle bundle = new Bundle();
                    bundle.putString("data", data);
                    bundle.putString("name", name);
                    bundle.putString("timing", timing);
                    bundle.putLong("weight", sizeBytes);
                    navController.navigate(R.id.action_loadingQRCodeFragment_to_downloadQRCodeFragment, bundle,
                            null);
                    return Unit.INSTANCE;
                }

                DownloadNavigationCallback() {
                    super(1);
                }
            }

            // Success is delivered on the main thread, so navigation runs there; failures go to
            // LoadingQrErrorCallback together with this fragment.
            metadataTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new LoadingResultConsumer(new DownloadNavigationCallback()));
            metadataTask.addOnFailureListener(new LoadingQrErrorCallback(this));
        } else {
            // A code that is already saved is not fetched again; a dialog opens through a deep
            // link with type "1" and the default navigation options.
            NavigationHelper.findNavController(this).navigate(DialogDeeplinks.dialogUriWithParams(14, MapsKt.mapOf(new Pair<>("type", "1"))), NavDefaults.defaultNavOptions());
        }

        ComponentActivity activity = requireActivity();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Enabled from the start and bound to the view lifecycle, so while the view exists a back
        // press always pops this screen.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                NavigationHelper.findNavController(LoadingQRCodeFragment.this).popBackStack();
            }
        };
        activity.getOnBackPressedDispatcher().addCallback(viewLifecycleOwner, callback);
    }

    @Override
    public final void onActionConfirmed() {
    }

    @Override
    public final void onActionDismissed() {
        // Dismissing the dialog leaves this screen by popping the back stack.
        NavigationHelper.findNavController(this).popBackStack();
    }
}
