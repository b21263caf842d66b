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
import app.dialogs.QrDialogActions;
import app.model2.LocalWallpaper;
import app.model2.WallpaperListType;
import app.qr.LoadingQrErrorCallback;
import app.qr.LoadingQrFragmentArgs;
import app.qr.LoadingResultConsumer;
import app.ui.DialogDeeplinks;
import app.ui.NavDefaults;
import app.ui.PreferenceStore;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.AnimationView;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.GetMetadataTask;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTaskScheduler;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import p8.zc_2;

/**
 * Screen opened with a scanned code; if the code is not already saved it reads the remote file's
 * metadata and moves on to the download screen.
 */
public final class LoadingQRCodeFragment extends Fragment implements QrDialogActions {
    public static final int $stable;
    public final NavArgsLazy args = new NavArgsLazy<>(Reflection.a(LoadingQrFragmentArgs.class), new LoadingArgumentsProvider(this));
    public AnimatedPanelBinding binding;

    static {
        $stable = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.f(inflater, "inflater");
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
                            // Only animation and divider go into the binding; factBlock, header
                            // and textBlock are checked only so that a layout missing them fails
                            // early.
                            binding = new AnimatedPanelBinding(root, animationComponent, divider);
                            Intrinsics.e(root, "binding.root");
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
        binding = null;
        mCalled = true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        Intrinsics.f(view, "view");

        AnimatedPanelBinding panelBinding = binding;
        Intrinsics.checkNotNull(panelBinding);
        panelBinding.animation.setAnimation(R.raw.loading_qr);

        List<LocalWallpaper> savedQRCodes;
        // Same "QRCodes" JSON list as the generate screen; with nothing stored the list is empty.
        String jsonQRCodes = PreferenceStore.getPreferences().getString("QRCodes", null);

        savedQRCodes = new ArrayList();
        if (jsonQRCodes != null) {
            TypeToken collectionType = new WallpaperListType();
            Gson gsonParser = new Gson();
            Type listType = collectionType.b;
            Object collectionList = gsonParser.fromJson(jsonQRCodes, new TypeToken(listType));
            Intrinsics.e(collectionList, "Gson().fromJson(list, type)");
            savedQRCodes = (List) collectionList;
        }

        Iterator<LocalWallpaper> i = savedQRCodes.iterator();
        boolean isNewCollection = true;

        while (true) {
            if (i.hasNext()) {
                LocalWallpaper currentCollection = i.next();
                // A scanned code is already known when a saved entry's subtitle equals the scanned
                // data, which is the same upload base name.
                if (Intrinsics.areEqual(currentCollection.subtitle, ((LoadingQrFragmentArgs) args.getValue()).data)) {
                    isNewCollection = false;
                    break;
                }
            } else {
                break;
            }
        }

        if (isNewCollection) {
            // The name "shared/<data>.wall" matches the path the generate screen uploads to.
            StorageReference wallpaperRef = FirebaseStorage.getInstance().getReference().child("shared").child(((LoadingQrFragmentArgs) args.getValue()).data + ".wall");

            TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
            ThreadPoolExecutor digestExecutor = StorageTaskScheduler.a;
            // Only metadata is fetched here; the file itself is not downloaded on this screen.
            GetMetadataTask retrieveTask = new GetMetadataTask(wallpaperRef, taskCompletionSource);
            StorageTaskScheduler.a.execute(retrieveTask);

            // opens the download screen with the name, timing and size stored on the shared file
            final class DownloadNavigationCallback extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object o) {
                    StorageMetadata metadata = (StorageMetadata) o;
                    metadata.getClass();
                    String name;
                    // The key literals are never empty, so both values are always read from the
                    // custom metadata.
                    if (TextUtils.isEmpty("name")) {
                        name = null;
                    } else {
                        name = metadata.g.b.get("name");
                    }
                    String timing;
                    if (TextUtils.isEmpty("timing")) {
                        timing = null;
                    } else {
                        timing = metadata.g.b.get("timing");
                    }
                    long sizeBytes = metadata.b;
                    LoadingQRCodeFragment fragment = LoadingQRCodeFragment.this;
                    NavController navController = zc_2.e(fragment);
                    int stable = LoadingQRCodeFragment.$stable;
                    LoadingQrFragmentArgs value = (LoadingQrFragmentArgs) fragment.args.getValue();
                    // Files uploaded without "name" or "timing" metadata fail here instead of
                    // opening the download screen with missing values.
                    Intrinsics.checkNotNull(name);
                    Intrinsics.checkNotNull(timing);
                    String data = value.data;
                    Intrinsics.f(data, "data");
                    Bundle bundle = new Bundle();
                    bundle.putString("data", data);
                    bundle.putString("name", name);
                    bundle.putString("timing", timing);
                    // The stored size in bytes goes on as "weight".
                    bundle.putLong("weight", sizeBytes);
                    navController.navigate(R.id.action_loadingQRCodeFragment_to_downloadQRCodeFragment, bundle,
                            null);
                    return Unit.INSTANCE;
                }

                DownloadNavigationCallback() {
                    super(1);
                }
            }

            taskCompletionSource.a.g(a9.k_2.a, new LoadingResultConsumer(new DownloadNavigationCallback()));
            taskCompletionSource.a.d(new LoadingQrErrorCallback(this));
        } else {
            // An already saved code opens dialog 14 with type "1" instead of downloading again.
            zc_2.e(this).k(DialogDeeplinks.dialogUriWithParams(14, b4.j.e(new Pair<>("type", "1"))), NavDefaults.defaultNavOptions());
        }

        ComponentActivity activity = requireActivity();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                // Back pops this screen from the navigation stack.
                zc_2.e(LoadingQRCodeFragment.this).n();
            }
        };
        activity.z.a(viewLifecycleOwner, callback);
    }

    @Override
    public final void onActionConfirmed() {
    }

    @Override
    public final void onActionDismissed() {
        zc_2.e(this).n();
    }
}
