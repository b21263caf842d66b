/*
 * Turns each list of collections emitted for a category into a new CollectionAdapter and installs
 * it, with a vertical layout and enlarged view caches, on the fragment's card list. It reads the
 * fragment's binding, so it runs only while that view exists.
 */
package com.ralvovel.walltime.fragments.store;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.CollectionAdapter;
import app.databinding.StoreListBinding;
import app.viewmodels.AdsViewModel;

import com.google.android.gms.internal.ads.rd0;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Builds the card list adapter once the collections of the category arrive
public final class CollectionsLoadedCallback extends Lambda implements Function1 {
    public final StoreCurrentTimeFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        List collections = (List) obj;
        StoreCurrentTimeFragment fragment = this.fragment;
        AdsViewModel viewModel = (AdsViewModel) fragment.viewModel.getValue();
        // A new mutable ArrayList copy is passed on, so the adapter holds a list separate from the
        // one the LiveData emitted.
        ArrayList items = (ArrayList) CollectionsKt.toMutableList((Collection) collections);
        rd0.b(viewModel, items, 6);
        CollectionAdapter collectionAdapter = new CollectionAdapter(items, fragment);
        collectionAdapter.notifyDataSetChanged();
        // Each emission replaces the previous adapter, both in this field and on the RecyclerView.
        fragment.adapter = collectionAdapter;
        StoreListBinding binding = fragment.binding;
        CollectionAdapter currentAdapter = fragment.adapter;
        RecyclerView cardList = binding.cardList;
        cardList.setAdapter(currentAdapter);
        fragment.requireContext();
        // Orientation 1 is vertical, not reversed; after this, up to 100 off-screen item views
        // stay bound, and the pools for view types 2 and 6 keep up to 6 and 4 spare views.
        cardList.setLayoutManager(new LinearLayoutManager(fragment.requireContext(), 1, false));
        cardList.setClipToPadding(false);
        cardList.setItemViewCacheSize(100);
        cardList.getRecycledViewPool().setMaxRecycledViews(2, 6);
        cardList.getRecycledViewPool().setMaxRecycledViews(6, 4);
        return Unit.INSTANCE;
    }

    public CollectionsLoadedCallback(StoreCurrentTimeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
