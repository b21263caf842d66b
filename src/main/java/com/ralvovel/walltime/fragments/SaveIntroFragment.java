/*
 * Shows a pack with its name, a preview image and a timing line chosen by its item count. The pack
 * comes from an ItemViewModel scoped to the create_collection back stack entry and is read once
 * through packArgs. If the fragment stops while shouldNavigate is false, it stores the shown name
 * under ErrorPack and enqueues DeleteErrorPackWorker. While shouldNavigate is true, each resume
 * navigates to the main screen. After a short delay a SaveIntroShowRunnable is posted with two
 * bounce animations.
 */
package com.ralvovel.walltime.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.viewbinding.ViewBindings;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import app.databinding.SaveIntroBinding;
import app.model2.WallpaperCollection;
import app.screens.SaveIntroBackCallback;
import app.screens.SaveIntroShowRunnable;
import app.util.NavigationHelper;
import app.ui.PreferenceStore;
import viewmodels.collections.ItemViewModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralvovel.walltime.Workers.DeleteErrorPackWorker;
import com.ralvovel.walltime.components.TextView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SaveIntroFragment extends Fragment {

    /**
     * Owned by the create_collection back stack entry, so the same instance is used by that
     * destination rather than one made for this fragment.
     */
    public final ViewModelLazy packViewModel;
    /**
     * Reads the pack once and caches it; later changes to the view model's value are not seen
     * here.
     */
    public final Lazy packArgs;
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public SaveIntroBinding binding;
    /**
     * True between onPause and the next onResume.
     */
    public boolean isPaused;
    /**
     * While true, onResume navigates to the main screen and onStop skips the error-pack work;
     * onViewCreated resets it to false.
     */
    public boolean shouldNavigate;

    public SaveIntroFragment() {
        // Finding the entry needs the NavController, so the lookup waits until the view model is
        // first read; the default lazy mode is synchronized.
        SaveIntroFragment$BackStackEntry backStackEntry = new SaveIntroFragment$BackStackEntry(this);
        // one back stack entry lazy shared by the store, extras and factory producers
        Lazy backStackEntryLazy = LazyKt.lazy(backStackEntry);
        // Creating the lazy does not touch navigation; the first getValue resolves the entry and
        // creates or reuses the view model.
        packViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ItemViewModel.class), new SaveIntroFragment$OwnerViewModelStore(backStackEntryLazy), new SaveIntroFragment$OwnerCreationExtras(backStackEntryLazy), new SaveIntroFragment$OwnerViewModelFactory(backStackEntryLazy));

        final class PackArgsProvider extends Lambda implements Function0 {

            public PackArgsProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // The pack must already be set on the view model when packArgs is first read; a
                // null value throws NullPointerException here.
                Object pack = ((ItemViewModel) SaveIntroFragment.this.packViewModel.getValue()).items.getValue();
                Intrinsics.checkNotNull(pack);
                return (WallpaperCollection) pack;
            }
        }

        PackArgsProvider packArgsProvider = new PackArgsProvider();
        packArgs = LazyKt.lazy(packArgsProvider);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root;
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View rootView = inflater.inflate(com.ralvovel.walltime.R.layout.save_custom_pack, container, false);
        // i holds the id being checked, so the error below names the first missing view.
        int i = com.ralvovel.walltime.R.id.card;
        CardView card = ViewBindings.findChildViewById(rootView, com.ralvovel.walltime.R.id.card);
        if (card != null) {
            i = com.ralvovel.walltime.R.id.data_main;
            LinearLayout dataMain = ViewBindings.findChildViewById(rootView, com.ralvovel.walltime.R.id.data_main);
            if (dataMain != null) {
                i = com.ralvovel.walltime.R.id.image;
                ImageView image = ViewBindings.findChildViewById(rootView, com.ralvovel.walltime.R.id.image);
                if (image != null) {
                    i = com.ralvovel.walltime.R.id.name;
                    TextView name = ViewBindings.findChildViewById(rootView, com.ralvovel.walltime.R.id.name);
                    if (name != null) {
                        i = com.ralvovel.walltime.R.id.timing;
                        TextView timing = ViewBindings.findChildViewById(rootView, com.ralvovel.walltime.R.id.timing);
                        if (timing != null) {
                            root = (LinearLayout) rootView;
                            // data_main is only checked for presence, not kept in the binding.
                            this.binding = new SaveIntroBinding(root, card, image, name, timing);
                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                            return root;
                        }
                    }
                }
            }
        }
        // For example, if image is absent, i holds R.id.image and its resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroyView() {
        // Only the binding is dropped; shouldNavigate and isPaused keep their values across view
        // recreation.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        isPaused = true;
        super.onPause();
    }

    @Override
    public final void onResume() {
        isPaused = false;
        // Navigates before super.onResume, and does so again on each resume while the flag stays
        // true.
        if (shouldNavigate) {
            NavigationHelper.findNavController(this).navigate(new ActionOnlyNavDirections(com.ralvovel.walltime.R.id.action_saveIntroFragment_to_mainScreenFragment));
        }
        super.onResume();
    }

    @Override
    public final void onStop() {
        // onStop runs before onDestroyView, so the binding is still set. The flag is left
        // unchanged here.
        if (!shouldNavigate) {
            SharedPreferences.Editor writer = PreferenceStore.getPreferences().edit();
            SaveIntroBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            // The name is read from the on-screen text rather than from the pack object; apply
            // writes asynchronously.
            writer.putString("ErrorPack", binding.name.getText().toString()).apply();

            OneTimeWorkRequest requestBuilder = new OneTimeWorkRequest.Builder(DeleteErrorPackWorker.class).addTag("ErrorPack").build();
            WorkManager workManager = WorkManagerImpl.getInstance(requireContext());
            Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(requireContext())");

            // With KEEP, if pending or running work named ErrorPack already exists, this request
            // is dropped, so repeated stops keep one job at a time.
            workManager.enqueueUniqueWork("ErrorPack", ExistingWorkPolicy.KEEP, requestBuilder);
        }

        super.onStop();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        String text;
        String string;
        Intrinsics.checkNotNullParameter(view, "view");

        // Reset for each new view, so an earlier navigation flag does not carry over.
        shouldNavigate = false;

        SaveIntroBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);

        // Chooses the timing text by item count. For example, a 5-item pack falls to the default
        // and shows timing_a with 3, while 4 items give timing_ov with 6.
        switch (((WallpaperCollection) packArgs.getValue()).items.size()) {
            case 3:
                text = getString(com.ralvovel.walltime.R.string.timing_ov, "8");
                // string only feeds the null-check message below.
                string = "getString(R.string.timing_ov, 8.toString())";
                break;
            case 4:
                text = getString(com.ralvovel.walltime.R.string.timing_ov, "6");
                string = "getString(R.string.timing_ov, 6.toString())";
                break;
            case 6:
                text = getString(com.ralvovel.walltime.R.string.timing_a, "4");
                string = "getString(R.string.timing_a, 4.toString())";
                break;
            default:
                text = getString(com.ralvovel.walltime.R.string.timing_a, "3");
                string = "getString(R.string.timing_a, 3.toString())";
                break;
        }
        Intrinsics.checkNotNullExpressionValue(text, string);
        binding.timing.setText(text);

        // Bound to the view lifecycle, so this callback stops handling back presses once the view
        // is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new SaveIntroBackCallback(this));

        // the middle wallpaper of the pack is shown as its preview
        RequestBuilder requestBuilder = Glide.with(requireContext())
                .load(((WallpaperCollection) packArgs.getValue()).items.get((int) ((float) Math.floor(((WallpaperCollection) packArgs.getValue()).items.size() / 2.0f))).bitmap)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // The preview index above is floor(size / 2), so 4 and 5 items both show item 2; an empty
        // pack throws on that get.
        SaveIntroBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);

        // DiskCacheStrategy.ALL has Glide cache both the source and the transformed image on disk.
        requestBuilder.into(binding2.image);

        SaveIntroBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        // This text is what onStop later stores under ErrorPack.
        binding3.name.setText(((WallpaperCollection) packArgs.getValue()).displayName);

        // Both animations go to SaveIntroShowRunnable, which is posted on the main looper 200 ms
        // after the view is set up.
        Animation enterAnim = AnimationUtils.loadAnimation(requireContext(), com.ralvovel.walltime.R.anim.bounce_anim1);
        Animation exitAnim = AnimationUtils.loadAnimation(requireContext(), com.ralvovel.walltime.R.anim.bounce_anim2);
        (new Handler(requireActivity().getMainLooper())).postDelayed(new SaveIntroShowRunnable(this, enterAnim, exitAnim), 200L);
    }
}
