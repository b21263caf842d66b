/*
 * Mirrors the pack-name input into the name label as the user types. Each text-change event first
 * runs SavePackInputNameFragment.validateName. It then copies the input text to binding.name, or
 * shows the name_pack_is_empty string when the input is empty.
 */
package com.ralvovel.walltime.fragments;

import com.ralvovel.walltime.R;

import app.databinding.AddCustomSaveInputBinding;

import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class PackNameObserver<T> implements Consumer {
  public final SavePackInputNameFragment fragment;

  public PackNameObserver(SavePackInputNameFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void accept(final Object o) {

    // The cast throws ClassCastException if the stream emits anything other than a
    // TextViewTextChangeEvent; the event is not read beyond this check.
    Intrinsics.checkNotNullParameter((TextViewTextChangeEvent) o, "it");

    final SavePackInputNameFragment fragment = this.fragment;
    SavePackInputNameFragment.validateName(fragment);
    final AddCustomSaveInputBinding binding = fragment.binding;

    Intrinsics.checkNotNull(binding);

    final String labelText;
    final AddCustomSaveInputBinding labelBinding;
    // The text is read from the current binding, not from the event. Empty input gets a
    // placeholder string, so the label never goes blank.
    if (binding.input.getText()
            .toString()
            .length() == 0) {

      labelBinding = fragment.binding;

      Intrinsics.checkNotNull(labelBinding);

      labelText = fragment.getString(R.string.name_pack_is_empty);

    } else {

      labelBinding = fragment.binding;

      Intrinsics.checkNotNull(labelBinding);

      final AddCustomSaveInputBinding labelBinding2 = fragment.binding;

      Intrinsics.checkNotNull(labelBinding2);

      labelText = labelBinding2.input.getText()
              .toString();
    }
    labelBinding.name.setText(labelText);
  }
}
