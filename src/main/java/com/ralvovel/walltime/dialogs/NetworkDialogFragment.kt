/*
 * Shows a connection dialog as a bottom sheet that cannot be cancelled, with a single button whose
 * click goes to a FragmentClickListener built from DEFAULT_FLAG and this fragment. The binding
 * exists only between onCreateView and onDestroyView.
 */
package com.ralvovel.walltime.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.listeners.BaseDialogFragment
import app.listeners.FragmentClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.DialogConnectionBinding

class NetworkDialogFragment : BaseDialogFragment() {

    private var binding: DialogConnectionBinding? = null

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogConnectionBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast needs BaseDialogFragment to supply a BottomSheetDialog; any other dialog type
        // throws ClassCastException here.
        val bottomSheetDialog = dialog as BottomSheetDialog
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        // With both calls set to false, neither a back press nor a tap outside the sheet dismisses
        // it.
        bottomSheetDialog.setCancelable(false)

        binding!!.button.setOnClickListener(
            FragmentClickListener(
                DEFAULT_FLAG,
                this
            )
        )
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
