/*
 * Shows an about screen backed by an AboutViewModel that is created lazily with the fragment
 * itself as owner. The constructor wires one owner lazy into the store, extras and factory
 * providers handed to createViewModelLazy, so the view model is resolved on first getValue. Once
 * the view exists, the layout gets the view model as its links variable. Three LiveData observers
 * then fill the team list adapter, append contributor cards, and open each emitted Uri with an
 * ACTION_VIEW intent. The support and feedback buttons get click listeners, and back pops the
 * navigation stack.
 */
package com.ralvovel.walltime.fragments.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapters.DeveloperCardAdapter;

import com.ralvovel.walltime.R;

import databinding.SettingAboutBinding;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import app.listeners.ActionClickListener;
import app.listeners.DeleteClickListener;

import app.screens.FunctionObserver;

import app.util.NavigationHelper;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.screens.FragmentObserver;

import viewmodel.settings.AboutViewModel;

import java.util.List;

public final class SettingAboutFragment extends Fragment {

    public SettingAboutBinding binding;
    /**
     * Resolved on first getValue, which must happen while the fragment is attached, because the
     * store and factory come from the fragment.
     */
    public final Lazy<AboutViewModel> viewModel;

    public SettingAboutFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // LazyThreadSafetyMode.NONE computes the owner once without synchronization, which holds
        // as long as it is read from a single thread. The same lazy is passed to all three
        // providers below so they agree on one owner.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, 
                new OwnerProvider(
                        fragmentProvider
                )
        );
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(AboutViewModel.class),
                new ViewModelStoreProvider(
                        ownerLazy
                ),
                new DefaultExtrasProvider(
                        ownerLazy
                ),
                new ViewModelFactoryProvider(
                        this,
                        ownerLazy
                )
        );
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        SettingAboutBinding binding = SettingAboutBinding.inflate(inflater, container, false);
        this.binding = binding;
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Gives the data-bound layout the view model. Setting the view lifecycle owner lets
        // LiveData expressions in the layout update, and stop, with the view.
        this.binding.setLinks(this.viewModel.getValue());
        this.binding.setLifecycleOwner(this.getViewLifecycleOwner());

        // Observers are bound to the view lifecycle owner so they stop before binding is nulled in
        // onDestroyView; each emission builds a new DeveloperCardAdapter for the whole list.
        this.viewModel.getValue().teams.observe(this.getViewLifecycleOwner(), new FragmentObserver(
                1,
                new Function1() {
                    @Override
                    public Object invoke(Object o) {
                        List teamList = (List) o;

                        DeveloperCardAdapter developerCardAdapter = new DeveloperCardAdapter(teamList);

                        // Reads the outer binding field at emission time; it is non-null while the
                        // view lifecycle observer is active.
                        RecyclerView teamRecyclerView = binding.teamList;
                        teamRecyclerView.setAdapter(developerCardAdapter);
                        // Keeps up to 100 off-screen item views cached instead of rebinding them
                        // while scrolling.
                        teamRecyclerView.setItemViewCacheSize(100);

                        return Unit.INSTANCE;
                    }
                }
        ));

        this.viewModel.getValue().contributors.observe(this.getViewLifecycleOwner(), new FunctionObserver(
                new Function1() {
                    @Override
                    public Object invoke(Object o) {
                        List<String> contributorList = (List<String>) o;

                        // One card per contributor, inflated with attachToRoot false so it can be
                        // filled in first and then added to contributorList explicitly.
                        for (String contributor : contributorList) {
                            View assistant_card_clauses = SettingAboutFragment.this.getLayoutInflater().inflate(
                                    R.layout.assistant_card,
                                    SettingAboutFragment.this.binding.contributorList,
                                    false
                            );

                            int nameViewId = R.id.name;

                            TextView nameView = (com.ralvovel.walltime.components.TextView) ViewBindings.findChildViewById(
                                    assistant_card_clauses,
                                    nameViewId
                            );

                            // The card layout must contain a view with id name; otherwise the
                            // error names the missing resource, as generated view bindings do.
                            if (nameView == null) {
                                String missingId = assistant_card_clauses.getResources().getResourceName(nameViewId);
                                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                            }

                            // The card layout's root must be a CardView; any other root makes this
                            // cast throw.
                            CardView cardView = (CardView) assistant_card_clauses;

                            nameView.setText(contributor);
                            SettingAboutFragment.this.binding.contributorList.addView(cardView);
                        }

                        return Unit.INSTANCE;
                    }
                }
        ));

        this.viewModel.getValue().link.observe(this.getViewLifecycleOwner(), new FunctionObserver(
                new Function1() {
                    @Override
                    public Object invoke(Object o) {
                        Uri uri = (Uri) o;
                        // Every Uri emitted on link starts an ACTION_VIEW activity, so each new
                        // value opens it again.
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
                        SettingAboutFragment.this.startActivity(browserIntent);
                        return Unit.INSTANCE;
                    }
                }
        ));

        this.binding.supportButton.setOnClickListener(new ActionClickListener(
                3,
                SettingAboutFragment.this
        ));

        this.binding.feedbackButton.setOnClickListener(new DeleteClickListener(
                3,
                SettingAboutFragment.this
        ));

        // Tied to the view lifecycle owner so the callback goes away with the view; back simply
        // pops the current destination.
        this.requireActivity().getOnBackPressedDispatcher().addCallback(
                this.getViewLifecycleOwner(),
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        NavigationHelper.findNavController(SettingAboutFragment.this).popBackStack();
                    }
                }
        );
    }
}
