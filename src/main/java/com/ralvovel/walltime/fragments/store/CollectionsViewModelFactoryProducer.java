/*
 * Builds the factory that StoreCollectionsByTimeViewModel is created through, passing the
 * application of the fragment's activity and the chosen category, so each created view model is
 * bound to one category.
 */
package com.ralvovel.walltime.fragments.store;

import android.app.Application;

import app.filter.CollectionView;
import app.store.StoreCollectionsByTimeViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Creates the factory of the collections view model for one category
public final class CollectionsViewModelFactoryProducer extends Lambda implements Function0 {
    public final StoreCurrentTimeFragment fragment;
    /**
     * Category handed to the factory; it is read when invoke runs, not at construction.
     */
    public final CollectionView category;

    public CollectionsViewModelFactoryProducer(StoreCurrentTimeFragment fragment, CollectionView category) {
        super(0);
        this.fragment = fragment;
        this.category = category;
    }

    @Override
    public final Object invoke() {
        Application application = fragment.requireActivity().getApplication();
        CollectionView category = this.category;
        return new StoreCollectionsByTimeViewModel.Factory(application, category);
    }
}
