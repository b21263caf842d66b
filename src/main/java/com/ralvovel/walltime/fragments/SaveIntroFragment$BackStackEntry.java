/*
 * Looks up the back stack entry of the create_collection destination. SaveIntroFragment uses it as
 * the owner of its ItemViewModel, so the view model is scoped to that navigation entry rather than
 * to the fragment.
 */
package com.ralvovel.walltime.fragments;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.util.NavigationHelper;

public final class SaveIntroFragment$BackStackEntry extends Lambda implements Function0 {

    public final Fragment fragment;

    public SaveIntroFragment$BackStackEntry(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final NavBackStackEntry invoke() {
        NavController navController = NavigationHelper.findNavController(fragment);
        // getBackStackEntry throws IllegalArgumentException when create_collection is not on the
        // back stack.
        return navController.getBackStackEntry(com.ralvovel.walltime.R.id.create_collection);
    }

}
