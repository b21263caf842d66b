/*
 * Lets the user name the collection being built in the create_collection flow. onViewCreated
 * fetches the shared ItemViewModel from the create_collection back-stack entry and observes its
 * items. Each emitted collection fills the name, a timing label and a preview image, and sets the
 * input text. It then wires text-change handling, the save button and a back callback.
 * validateName decides, from the input text alone, which of two save buttons is shown. The binding
 * is valid only between onCreateView and onDestroyView.
 */
package com.ralvovel.walltime.fragments;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.TextView;
import com.ralvovel.walltime.components.buttons.ButtonView;

import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.databinding.AddCustomSaveInputBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.model2.WallpaperPager;
import app.model2.WallpaperCollection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import app.screens.SavePackNameClickListener;
import app.ui.FontLoader;
import app.screens.FragmentCallbackAdapter;
import viewmodels.collections.ItemViewModel;

public final class SavePackInputNameFragment extends Fragment {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Non-null only between onCreateView and onDestroyView. Every read is guarded by checkNotNull,
     * which throws outside that window.
     */
    public AddCustomSaveInputBinding binding;

    // Shows the active save button only for a non-empty name without special characters,
    // shorter than 17 characters and not starting with a space or a dot
    public static final void validateName(SavePackInputNameFragment savePackInputNameFragment) {
        // Needs a live binding. It reads the input's current text on each call, so it can be
        // re-run after any text change and always reflects what is typed now.
        AddCustomSaveInputBinding addCustomSaveInputBinding = savePackInputNameFragment.binding;
        Intrinsics.checkNotNull(addCustomSaveInputBinding);
        String obj = addCustomSaveInputBinding.input.getText().toString();
        // The first pass rejects an empty name or any listed character. For example, "Sea, sun"
        // fails on the comma.
        Matcher invalidCharacterMatcher = Pattern.compile("[!@';#$,:%&*()_+=|<>?{}/\\[\\]~]").matcher(obj);
        boolean hasValidCharacters = true;
        if (TextUtils.isEmpty(obj) || invalidCharacterMatcher.find()) {
            hasValidCharacters = false;
        }
        if (hasValidCharacters) {
            AddCustomSaveInputBinding addCustomSaveInputBinding2 = savePackInputNameFragment.binding;
            Intrinsics.checkNotNull(addCustomSaveInputBinding2);
            String obj2 = addCustomSaveInputBinding2.input.getText().toString();
            // The second pass uses the same character set in another order and adds the length and
            // first-character rules. Because || short-circuits, charAt(0) runs only on non-empty
            // text. "Summer" passes, while " Summer" and ".summer" fail. A 17-character name
            // fails, and a 16-character one passes.
            Matcher invalidCharacterMatcher2 = Pattern.compile("[!@#$',;:%&*()_+=|<>?{}/\\[\\]~]").matcher(obj2);
            boolean valid = true;
            if (TextUtils.isEmpty(obj2) || invalidCharacterMatcher2.find() || obj2.length() >= 17 || (obj2.charAt(0) == ' ') || (obj2.charAt(0) == '.')) {
                valid = false;
            }
            if (valid) {
                AddCustomSaveInputBinding addCustomSaveInputBinding3 = savePackInputNameFragment.binding;
                Intrinsics.checkNotNull(addCustomSaveInputBinding3);
                // 0 is View.VISIBLE and 8 is View.GONE, so exactly one of the two save buttons is
                // shown.
                addCustomSaveInputBinding3.buttonSave.setVisibility(0);
                AddCustomSaveInputBinding addCustomSaveInputBinding4 = savePackInputNameFragment.binding;
                Intrinsics.checkNotNull(addCustomSaveInputBinding4);
                addCustomSaveInputBinding4.buttonSaveGone.setVisibility(8);
                return;
            }
        }
        // Any failed check ends here, showing the inactive button and hiding the active one.
        AddCustomSaveInputBinding addCustomSaveInputBinding5 = savePackInputNameFragment.binding;
        Intrinsics.checkNotNull(addCustomSaveInputBinding5);
        addCustomSaveInputBinding5.buttonSaveGone.setVisibility(0);
        AddCustomSaveInputBinding addCustomSaveInputBinding6 = savePackInputNameFragment.binding;
        Intrinsics.checkNotNull(addCustomSaveInputBinding6);
        addCustomSaveInputBinding6.buttonSave.setVisibility(8);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.add_custom_save_input, parent, false);
        // id tracks the lookup in progress, so a null result makes the exception name exactly that
        // view.
        int id = R.id.button_save;
        ButtonView buttonView = (ButtonView) ViewBindings.findChildViewById(view, R.id.button_save);
        if (buttonView != null) {
            id = R.id.button_save_gone;
            ButtonView buttonView2 = (ButtonView) ViewBindings.findChildViewById(view, R.id.button_save_gone);
            if (buttonView2 != null) {
                id = R.id.data_main;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.data_main);
                if (linearLayout != null) {
                    id = R.id.image;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
                    if (imageView != null) {
                        id = R.id.input;
                        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.input);
                        if (editText != null) {
                            id = R.id.name;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                            if (textView != null) {
                                id = R.id.name_pack;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.name_pack);
                                if (textView2 != null) {
                                    id = R.id.rootView;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.rootView);
                                    if (linearLayout2 != null) {
                                        id = R.id.timing;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.timing);
                                        if (textView3 != null) {
                                            id = R.id.timing_pack;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.timing_pack);
                                            if (textView4 != null) {
                                                id = R.id.view;
                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.view);
                                                if (linearLayout3 != null) {
                                                    // All eleven views exist. The binding keeps the
                                                    // root, both save buttons, image, input, name and
                                                    // timing; the rest are only checked for presence.
                                                    NestedScrollView rootView = (NestedScrollView) view;
                                                    this.binding = new AddCustomSaveInputBinding(rootView, buttonView, buttonView2, imageView, editText, textView, textView3);
                                                    Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
                                                    return rootView;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. The message carries the full resource name of the
        // last id tried.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        // Releasing the binding frees the view hierarchy while the fragment may still sit on the
        // back stack.
        this.binding = null;
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The view model is scoped to the create_collection navigation graph
        SavePackInputNameEntryProducer entryProducer = new SavePackInputNameEntryProducer(this);
        Lazy backStackEntry = LazyKt.lazy(entryProducer);
        SavePackInputNameStoreProducer storeProducer = new SavePackInputNameStoreProducer(backStackEntry);
        // The Lazy itself is kept, not just its value, because the save listener receives it.
        // getValue on the next line creates or fetches the view model.
        Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(ItemViewModel.class), storeProducer,
                new SavePackInputNameExtrasProducer(backStackEntry),
                new SavePackInputNameFactoryProducer(backStackEntry));
        LiveData collectionData = ((ItemViewModel) viewModel.getValue()).items;
        // With the view lifecycle owner, updates arrive only while the view is at least started,
        // and the observer is removed with the view, so binding is set when the callback runs.
        LifecycleOwner owner = getViewLifecycleOwner();
        final class CollectionObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                // This runs on every emission of items. Each emission therefore adds another text
                // subscription and another back callback, while the click listener on buttonSave
                // is replaced rather than added.
                WallpaperCollection collection = (WallpaperCollection) o;
                SavePackInputNameFragment fragment = SavePackInputNameFragment.this;
                AddCustomSaveInputBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                String name = collection.displayName;
                // When the collection has no display name, the label falls back to the
                // name_pack_is_empty string; the input on the next step gets the raw value.
                String displayName = name == null ? fragment.getString(R.string.name_pack_is_empty) : name;
                binding.name.setText(displayName);
                AddCustomSaveInputBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.input.setText(collection.displayName);
                AddCustomSaveInputBinding binding3 = fragment.binding;
                Intrinsics.checkNotNull(binding3);
                LinkedList wallpapers = collection.items;
                int size = wallpapers.size();
                String timing;
                // Maps the item count to a timing label. 3 items give timing_ov with "8", and 4
                // give timing_ov with "6". 6 give timing_a with "4", and any other count, for
                // example 5, gives timing_a with "3".
                if (size != 3) {
                    if (size != 4) {
                        if (size != 6) {
                            timing = fragment.requireContext().getString(R.string.timing_a, "3");
                        } else {
                            timing = fragment.requireContext().getString(R.string.timing_a, "4");
                        }
                    } else {
                        timing = fragment.requireContext().getString(R.string.timing_ov, "6");
                    }
                } else {
                    timing = fragment.requireContext().getString(R.string.timing_ov, "8");
                }
                binding3.timing.setText(timing);
                // Validated right after the input text is set, so the save buttons match the
                // initial name before any typing.
                SavePackInputNameFragment.validateName(fragment);
                AddCustomSaveInputBinding binding4 = fragment.binding;
                Intrinsics.checkNotNull(binding4);
                Typeface typeface = FontLoader.getTypeface(fragment.requireContext(), "semi_bold");
                binding4.input.setTypeface(typeface);
                // Preview image is taken from the middle wallpaper of the pack
                RequestBuilder<Drawable> request = (RequestBuilder) Glide.with(fragment.requireContext())
                        .load(String.valueOf(((WallpaperPager) wallpapers.get((int) (float) Math.floor(wallpapers.size() / 2.0F))).bitmap)).diskCacheStrategy(DiskCacheStrategy.ALL);
                AddCustomSaveInputBinding binding5 = fragment.binding;
                Intrinsics.checkNotNull(binding5);
                // The request loads the chosen item's bitmap field as a string. For 5 items the
                // index is floor(5 / 2.0) = 2, and for 4 items it is also 2, so items must not be
                // empty. DiskCacheStrategy.ALL caches both the source and the transformed image.
                request.into(binding5.image);
                AddCustomSaveInputBinding binding6 = fragment.binding;
                Intrinsics.checkNotNull(binding6);
                EditText input = binding6.input;
                Intrinsics.checkNotNullExpressionValue(input, "binding.input");
                // Each text change event of the input goes to a PackNameObserver for this
                // fragment. The Disposable from subscribe is handed to the save listener together
                // with the collection and the view-model Lazy.
                Observable textChanges = RxTextView.textChangeEvents(input);
                PackNameObserver consumer = new PackNameObserver<>(fragment);
                Disposable subscriber = textChanges.subscribe(consumer);
                AddCustomSaveInputBinding binding7 = fragment.binding;
                Intrinsics.checkNotNull(binding7);
                SavePackNameClickListener saveListener = new SavePackNameClickListener(collection, fragment, subscriber, viewModel);
                binding7.buttonSave.setOnClickListener(saveListener);
                ComponentActivity activity = fragment.requireActivity();
                LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                // Registered against the view lifecycle owner, so the callback is removed with the
                // view. The dispatcher gives callbacks added later precedence over earlier ones.
                SavePackBackCallback backCallback = new SavePackBackCallback(collection, fragment);
                activity.getOnBackPressedDispatcher().addCallback(viewLifecycleOwner, backCallback);
                return Unit.INSTANCE;
            }

            public CollectionObserver() {
                super(1);
            }
        }
        CollectionObserver observer = new CollectionObserver();
        // FragmentCallbackAdapter is the Observer that LiveData calls, built around the
        // CollectionObserver function.
        collectionData.observe(owner, new FragmentCallbackAdapter(observer));
    }
}
