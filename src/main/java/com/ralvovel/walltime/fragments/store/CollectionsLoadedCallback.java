package com.ralvovel.walltime.fragments.store;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.CollectionAdapter;
import databinding.StoreListBinding;
import viewmodels.StoreViewModel;

import com.google.android.gms.internal.ads.rd0;

import ff.k_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import of.l_2;

import pf.j;

// Builds the card list adapter once the collections of the category arrive
public final class CollectionsLoadedCallback extends j implements l_2 {
    public final StoreCurrentTimeFragment fragment;

    @Override
    public final Object g(Object obj) {
        List collections = (List) obj;
        StoreCurrentTimeFragment fragment = this.fragment;
        StoreViewModel viewModel = (StoreViewModel) fragment.viewModel.getValue();
        // The list is copied before it is passed on, so changes made to items never reach the
        // LiveData's list.
        ArrayList items = gf.l_2.U((Collection) collections);
        rd0.b(viewModel, items, 6);
        CollectionAdapter collectionAdapter = new CollectionAdapter(items, fragment);
        collectionAdapter.m();
        fragment.adapter = collectionAdapter;
        StoreListBinding binding = fragment.binding;
        CollectionAdapter currentAdapter = fragment.adapter;
        RecyclerView cardList = binding.cardList;
        cardList.setAdapter(currentAdapter);
        // Fails with an exception if the fragment has already been detached from its context.
        fragment.requireContext();
        cardList.setLayoutManager(new LinearLayoutManager(1));
        cardList.setClipToPadding(false);
        // A large cache of 100 keeps already bound cards alive while scrolling back through long
        // lists.
        cardList.setItemViewCacheSize(100);
        // Pool sizes apply to view types 2 and 6 only; other types keep the default pool limit.
        cardList.getRecycledViewPool().setMaxRecycledViews(2, 6);
        cardList.getRecycledViewPool().setMaxRecycledViews(6, 4);
        return k_2.a;
    }

    public CollectionsLoadedCallback(StoreCurrentTimeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
