/*
 * Back-press handler for the pack-name screen: it saves the typed text as the pack's displayName
 * and then leaves the screen, so going back keeps the edit.
 */
package com.ralvovel.walltime.fragments;

import androidx.activity.OnBackPressedCallback;

import app.databinding.AddCustomSaveInputBinding;

import kotlin.jvm.internal.Intrinsics;

import app.model2.WallpaperCollection;

import app.util.NavigationHelper;

public final class SavePackBackCallback extends OnBackPressedCallback {
  public final WallpaperCollection pack;
  public final SavePackInputNameFragment fragment;

  public SavePackBackCallback(WallpaperCollection pack, SavePackInputNameFragment fragment) {
    // Enabled from construction, so it intercepts back presses as soon as it is registered.
    super(true);
    this.pack = pack;
    this.fragment = fragment;
  }

  @Override
  public void handleOnBackPressed() {
    final SavePackInputNameFragment fragment = this.fragment;
    final AddCustomSaveInputBinding binding = fragment.binding;

    Intrinsics.checkNotNull(binding);

    final String packName = binding.input.getText().toString();

    // The text is taken exactly as typed, with no trimming, so an empty input gives an empty
    // display name.
    pack.displayName = packName;

    NavigationHelper.findNavController(fragment).popBackStack();
  }
}
