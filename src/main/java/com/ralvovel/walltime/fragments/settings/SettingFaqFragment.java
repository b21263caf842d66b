/*
 * Lists FAQ entries delivered by a FaqListViewModel, and wires up a back title, a second button
 * and the system back press. onCreateView validates the layout and builds the binding.
 * onViewCreated obtains the ViewModel through provider objects that share one lazily resolved
 * owner, then observes its faqs LiveData, so each delivered list replaces the RecyclerView
 * adapter. The observer is tied to the view lifecycle, so it stops before onDestroyView clears the
 * binding.
 */
package com.ralvovel.walltime.fragments.settings;

import app.adapters.DialogClickListener;
import app.adapters.FaqAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.TextView;
import com.ralvovel.walltime.components.buttons.ButtonView;
import com.ralvovel.walltime.components.settings.SettingBackView;

import databinding.SettingFaqBinding;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.listeners.ClickHandler;

import app.util.NavigationHelper;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.screens.FragmentObserver;

import viewmodel.settings.FaqListViewModel;

public final class SettingFaqFragment extends Fragment {
    public static final int $stable = 0;
    /**
     * Set in onCreateView and cleared in onDestroyView; the observer and handlers read it only
     * while the view exists.
     */
    public SettingFaqBinding binding;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.setting_faq, container, false);
        int id = R.id.header;
        // header, headerSubtitle and headerTitle must exist, but they are not kept in the binding.
        if (((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.header)) != null) {
            id = R.id.headerSubtitle;
            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.headerSubtitle)) != null) {
                id = R.id.headerTitle;
                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.headerTitle)) != null) {
                    id = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerView);
                    if (recyclerView != null) {
                        id = R.id.telegram;
                        ButtonView buttonView = (ButtonView) ViewBindings.findChildViewById(inflate, R.id.telegram);
                        if (buttonView != null) {
                            id = R.id.title;
                            SettingBackView settingBackView = (SettingBackView) ViewBindings.findChildViewById(inflate, R.id.title);
                            if (settingBackView != null) {
                                LinearLayout linearLayout = (LinearLayout) inflate;
                                this.binding = new SettingFaqBinding(linearLayout, recyclerView, buttonView, settingBackView);
                                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.root");
                                return linearLayout;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; id still names that view.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The owner chain starts from this fragment, so the ViewModel is held in the fragment's
        // own store.
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // NONE mode does no synchronization, so this lazy must be read from a single thread. The
        // store, extras and factory providers all read this one instance, so they share the same
        // owner.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        // getValue creates the FaqListViewModel on the first request, or returns the one already
        // in the store, for example after the view is recreated.
        LiveData faqs = ((FaqListViewModel) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FaqListViewModel.class), new ViewModelStoreProvider(lazy), new CreationExtrasProvider(lazy), new ViewModelFactoryProvider(this, lazy)).getValue()).faqs;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

        // Shows the delivered FAQ entries in the list
        final class ListObserver extends Lambda implements Function1 {
            public ListObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                // Each emission is cast to List, and a new FaqAdapter built from it replaces any
                // previous adapter.
                List list = (List) o;
                SettingFaqBinding settingFaqBinding = SettingFaqFragment.this.binding;
                // The observer is bound to the view lifecycle, so the binding is present whenever
                // a value is delivered.
                Intrinsics.checkNotNull(settingFaqBinding);
                RecyclerView recyclerView = settingFaqBinding.recyclerView;
                // With clipping off, list items can draw into the RecyclerView's padding while
                // scrolling.
                recyclerView.setClipToPadding(false);
                Intrinsics.checkNotNullExpressionValue(list, "it");
                RecyclerView.Adapter<RecyclerView.ViewHolder> faqAdapter = new FaqAdapter(list);
                faqAdapter.notifyDataSetChanged();
                recyclerView.setAdapter(faqAdapter);
                // Keeps up to 200 off-screen item views cached before they go to the shared
                // recycled pool.
                recyclerView.setItemViewCacheSize(200);
                return Unit.INSTANCE;
            }
        }

        // Observing with the view lifecycle owner stops delivery when the view is destroyed, and
        // delivers the current list again to a recreated view.
        faqs.observe(viewLifecycleOwner, new FragmentObserver(1, new ListObserver()));
        SettingFaqBinding settingFaqBinding = this.binding;
        Intrinsics.checkNotNull(settingFaqBinding);
        // Both listeners receive this fragment and an integer argument.
        settingFaqBinding.title.setOnClickListener(new ClickHandler(1, this));
        settingFaqBinding.telegram.setOnClickListener(new DialogClickListener(3, this));
        // Registered on the view lifecycle, so it is removed along with the view; a back press
        // pops the navigation back stack.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override // androidx.activity.OnBackPressedCallback
            public void handleOnBackPressed() {
                NavigationHelper.findNavController(SettingFaqFragment.this).popBackStack();
            }
        });
    }
}
