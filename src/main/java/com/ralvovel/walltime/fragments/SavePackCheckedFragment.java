/*
 * Shows the wallpapers of the collection being built in the create_collection flow as a vertical
 * card list, with complete and cancel buttons. onCreateView inflates the layout and builds the
 * binding. onViewCreated then fetches ItemViewModel from the create_collection back-stack entry
 * through three producers and observes its items. Each emitted collection has every wallpaper's
 * type set to 4 and replaces the list's layout manager and adapter. The binding is valid only
 * between onCreateView and onDestroyView, and every later use checks it for null.
 */
package com.ralvovel.walltime.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.TextView;
import com.ralvovel.walltime.components.buttons.ButtonView;

import java.util.LinkedList;

import app.adapters.CollectionCardAdapter;
import app.databinding.AddCustomCheckedBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.model2.WallpaperPager;
import app.model2.WallpaperCollection;
import app.util.NavigationHelper;
import app.billing.ForwardingCallback;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import app.screens.ActionClickListener;
import app.screens.MultiClickListener;
import viewmodels.collections.ItemViewModel;

public final class SavePackCheckedFragment extends Fragment {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Non-null only while the view exists: it is set in onCreateView and cleared in onDestroyView.
     * Every use goes through checkNotNull, which throws if it is read outside that window.
     */
    public AddCustomCheckedBinding binding;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.add_custom_checked, parent, false);
        // id always holds the view being looked up, so when a lookup returns null the exception at
        // the end names that view. For example, a layout without timing fails with the timing
        // resource name.
        int id = R.id.button_cancel;
        ButtonView buttonView = (ButtonView) ViewBindings.findChildViewById(view, R.id.button_cancel);
        if (buttonView != null) {
            id = R.id.button_complete;
            ButtonView buttonView2 = (ButtonView) ViewBindings.findChildViewById(view, R.id.button_complete);
            if (buttonView2 != null) {
                id = R.id.button_group;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.button_group);
                if (linearLayout != null) {
                    id = R.id.cardList;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.cardList);
                    if (recyclerView != null) {
                        id = R.id.name;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                        if (textView != null) {
                            id = R.id.timing;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.timing);
                            if (textView2 != null) {
                                // All six required views exist. The binding keeps the root, the
                                // two buttons and the list; button_group, name and timing are only
                                // checked for presence.
                                RelativeLayout rootView = (RelativeLayout) view;
                                this.binding = new AddCustomCheckedBinding(rootView, buttonView, buttonView2, recyclerView);
                                Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
                                return rootView;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. getResourceName returns the full package:type/name
        // form of the id saved last.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        // Dropping the binding lets the old view hierarchy be freed while the fragment itself may
        // stay on the back stack.
        this.binding = null;
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The view model is scoped to the create_collection navigation graph
        SavePackCheckedEntryProducer entryProducer = new SavePackCheckedEntryProducer(this);
        // One Lazy is shared by the store, extras and factory producers, so create_collection's
        // entry is looked up at most once. LazyKt.lazy uses synchronized initialization by
        // default.
        Lazy backStackEntry = LazyKt.lazy(entryProducer);
        SavePackCheckedStoreProducer storeProducer = new SavePackCheckedStoreProducer(backStackEntry);
        // getValue is called at once, so the view model is created or fetched here, and only its
        // items LiveData is kept.
        LiveData collectionData = ((ItemViewModel) FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(ItemViewModel.class), storeProducer,
                new SavePackCheckedExtrasProducer(backStackEntry),
                new SavePackCheckedFactoryProducer(backStackEntry)).getValue()).items;
        // Observing with the view lifecycle owner delivers updates only while the view is at least
        // started, and it drops the observer when the view is destroyed. That is why binding is
        // expected to be non-null inside the callback.
        LifecycleOwner owner = getViewLifecycleOwner();
        final class CollectionObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                WallpaperCollection collection = (WallpaperCollection) o;
                for (WallpaperPager wallpaper : collection.items) {
                    // The type is written onto each wallpaper object itself before the adapter is
                    // built. These are the objects the view model holds, so anything else reading
                    // the same collection sees the new value.
                    wallpaper.type = 4;
                }
                SavePackCheckedFragment fragment = SavePackCheckedFragment.this;
                AddCustomCheckedBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                fragment.requireContext();
                // Orientation 1 is LinearLayoutManager.VERTICAL, and false means the order is not
                // reversed. Each emission installs a new manager and adapter in place of the
                // previous ones.
                LinearLayoutManager manager = new LinearLayoutManager(fragment.requireContext(), 1, false);
                RecyclerView cardList = binding.cardList;
                cardList.setLayoutManager(manager);
                LinkedList<WallpaperPager> wallpapers = collection.items;
                // The adapter is given the collection's own list, with null as its second
                // argument.
                cardList.setAdapter(new CollectionCardAdapter(wallpapers, null));
                // Up to 100 off-screen item views are kept before recycling. This trades memory
                // for fewer rebinds when scrolling back.
                cardList.setItemViewCacheSize(100);
                return Unit.INSTANCE;
            }

            public CollectionObserver() {
                super(1);
            }
        }
        CollectionObserver observer = new CollectionObserver();
        collectionData.observe(owner, new ForwardingCallback(observer));
        AddCustomCheckedBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // Complete and cancel click handling lives in MultiClickListener and ActionClickListener,
        // each built with 0 and this fragment.
        binding.buttonComplete.setOnClickListener(new MultiClickListener(0, this));
        AddCustomCheckedBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        binding2.buttonCancel.setOnClickListener(new ActionClickListener(0, this));
        ComponentActivity activity = requireActivity();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // The callback is enabled from creation. Because it is registered against the view
        // lifecycle owner, it is removed when the view is destroyed. While active, back simply
        // pops the nav back stack.
        OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                NavigationHelper.findNavController(SavePackCheckedFragment.this).popBackStack();
            }
        };
        activity.getOnBackPressedDispatcher().addCallback(viewLifecycleOwner, backCallback);
    }
}
