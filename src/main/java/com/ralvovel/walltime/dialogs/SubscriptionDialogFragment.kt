/*
 * Shows a bottom sheet with a single button that only closes it. onViewCreated sets a
 * SubscriptionDismissListener on the dialog, so the work tied to closing runs when the sheet is
 * dismissed by the button or by any other means. The view binding exists only between onCreateView
 * and onDestroyView.
 */
package com.ralvovel.walltime.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.SingleButtonBinding
import app.listeners.BaseDialogFragment
import app.listeners.SubscriptionDismissListener

class SubscriptionDialogFragment : BaseDialogFragment() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    private var binding: SingleButtonBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SingleButtonBinding.inflate(inflater,container,false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The button does nothing beyond dismissing, so any later work comes from the dismiss
        // listener set below.
        binding!!.button.setOnClickListener {
            dismiss()
        }

        (dialog as BottomSheetDialog).setOnDismissListener(
            SubscriptionDismissListener(this)
        )
    }


    override fun onDestroyView() {
        // The binding is dropped here, so the button can't be reached once the view is gone.
        binding = null
        super.onDestroyView()
    }
}
