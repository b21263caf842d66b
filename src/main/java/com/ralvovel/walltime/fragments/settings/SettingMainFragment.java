/*
 * Shows the settings list. onCreateView inflates the layout and wraps its root and its settingList
 * RecyclerView in a binding. onViewCreated gets a SettingListViewModel through a chain of lazy
 * providers that all share one owner lazy built on this fragment, and each emission of its
 * settings LiveData rebuilds the list adapter. The binding exists only between onCreateView and
 * onDestroyView, so the observer and the back callback are tied to the view lifecycle owner. A
 * back press here opens a dialog deep link instead of popping the stack.
 */
package com.ralvovel.walltime.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapters.SettingsAdapter;

import com.ralvovel.walltime.R;

import app.databinding.DeveloperListBinding;

import app.screens.FunctionObserver;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.util.NavigationHelper;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.ui.DialogDeeplinks;
import app.ui.NavDefaults;

import viewmodel.settings.SettingListViewModel;

public final class SettingMainFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime;
     * readers check it before use.
     */
    public DeveloperListBinding binding;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        final var rootView = inflater.inflate(R.layout.settings, container, false);
        final var list = ViewBindings.findChildViewById(rootView, R.id.settingList);

        // Fails at once with the resource name of settingList rather than failing later on a null
        // view, so the layout must contain that id.
        if (list == null) {
            final var missingId = rootView.getResources().getResourceName(R.id.settingList);

            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        final var root = (LinearLayout) rootView;
        binding = new DeveloperListBinding(root, (RecyclerView) list);

        return root;
    }

    @Override
    public final void onDestroyView() {
        // Drops the view hierarchy so the fragment does not hold it after the view is gone;
        // onCreateView sets it again when a new view is made.
        binding = null;

        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        final var provider = new FragmentProvider(this);
        // FragmentProvider returns this fragment, so the owner lazy is built on it; NONE computes
        // the value once without synchronization.
        final var lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerProvider(provider));

        // The store, extras and factory providers all receive the same owner lazy, so the view
        // model is kept in the store of the owner that lazy yields.
        final var viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(SettingListViewModel.class),
                new ViewModelStoreProvider(lazy),
                new CreationExtrasProvider(lazy),
                new ViewModelFactoryProvider(this, lazy));

        final LiveData settings = ((SettingListViewModel)
                viewModelLazy.getValue()).settings;

        final LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

        final var observer = new SettingsObserver();
        // Observing with the view lifecycle owner stops delivery after onDestroyView, which is
        // when binding becomes null.
        settings.observe(viewLifecycleOwner, new FunctionObserver(observer));

        final var activity = requireActivity();
        final LifecycleOwner owner = getViewLifecycleOwner();
        // Enabled from the start and removed together with the view lifecycle owner; it replaces
        // the default back behaviour by navigating to the dialog URI with default options.
        final OnBackPressedCallback callback = new OnBackPressedCallback(true) {

            @Override
            public final void handleOnBackPressed() {
                final var controller = NavigationHelper.findNavController(SettingMainFragment.this);

                controller.navigate(DialogDeeplinks.dialogUri(3), NavDefaults.defaultNavOptions());
            }
        };
        activity.getOnBackPressedDispatcher().addCallback(owner, callback);
    }

    /**
     * Handles each settings emission by setting a new vertical layout manager and a new
     * SettingsAdapter on the list, so the list always shows the latest emitted list.
     */
    private final class SettingsObserver extends Lambda implements Function1 {

        @Override
        public final Object invoke(final Object p1) {
            List settings = (List) p1;
            final var binding = SettingMainFragment.this.binding;

            // Emissions arrive only while the view lifecycle is active, so binding is expected to
            // be set here.
            Intrinsics.checkNotNull(binding);

            // Throws when the fragment is no longer attached to a context.
            SettingMainFragment.this.requireContext();

            // Orientation 1 is vertical, and false means items are not laid out in reverse.
            LinearLayoutManager manager = new LinearLayoutManager(SettingMainFragment.this.requireContext(), 1, false);
            RecyclerView recyclerView = binding.developerList;
            recyclerView.setLayoutManager(manager);
            // Lets items draw into the RecyclerView's padding area while scrolling.
            recyclerView.setClipToPadding(false);
            Intrinsics.checkNotNullExpressionValue(settings, "it");
            RecyclerView.Adapter adapter = new SettingsAdapter(settings);
            adapter.notifyDataSetChanged();
            recyclerView.setAdapter(adapter);
            // Keeps up to 200 off-screen item views cached before they are recycled.
            recyclerView.setItemViewCacheSize(200);
            return Unit.INSTANCE;
        }

        SettingsObserver() {
            // Arity 1 matches the single-argument invoke.
            super(1);
        }
    }
}
