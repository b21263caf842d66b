package com.ralvovel.walltime.fragments;

import com.ralvovel.walltime.R;

import databinding.SavePackInputNameBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reacts to each input event by revalidating the name and mirroring it into the label, with a
 * placeholder when the field is empty.
 */
public final class PackNameObserver<T> implements se.b_2 {
  public final SavePackInputNameFragment fragment;

  public PackNameObserver(SavePackInputNameFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void accept(final Object o) {

    // The event value itself is unused beyond this null check; only the current field text
    // matters.
    Intrinsics.f((zd.a_2) o, "it");

    final SavePackInputNameFragment fragment = this.fragment;
    // Validation runs before the label update, so it sees the same text the label will show.
    SavePackInputNameFragment.validateName(fragment);
    final SavePackInputNameBinding binding = fragment.binding;

    Intrinsics.c(binding);

    final String labelText;
    final SavePackInputNameBinding labelBinding;
    // An empty field shows the "pack name is empty" string instead of a blank label.
    if (binding.nameInput.getText()
            .toString()
            .length() == 0) {

      labelBinding = fragment.binding;

      Intrinsics.c(labelBinding);

      labelText = fragment.C(R.string.name_pack_is_empty);

    } else {

      labelBinding = fragment.binding;

      Intrinsics.c(labelBinding);

      final SavePackInputNameBinding labelBinding2 = fragment.binding;

      Intrinsics.c(labelBinding2);

      labelText = labelBinding2.nameInput.getText()
              .toString();
    }
    // The label always ends up equal to the field text unless the field is empty.
    labelBinding.nameLabel.setText(labelText);
  }
}
