package com.ralvovel.walltime.fragments.store;

import android.app.Application;

import models.TimeCategory;
import storeviewmodels.StoreCollectionsViewModel;

import pf.j;

// Creates the factory of the collections view model for one category
public final class CollectionsViewModelFactoryProducer extends j implements of.a_2 {
    public final StoreCurrentTimeFragment fragment;
    public final TimeCategory category;

    public CollectionsViewModelFactoryProducer(StoreCurrentTimeFragment fragment, TimeCategory category) {
        super(0);
        this.fragment = fragment;
        this.category = category;
    }

    @Override
    public final Object k() {
        // The application is read when the factory is created, so the fragment must still be
        // attached to its activity at that point.
        Application application = fragment.requireActivity().getApplication();
        TimeCategory category = this.category;
        return new StoreCollectionsViewModel.Factory(application, category);
    }
}
