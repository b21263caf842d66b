/*
 * Shows a bottom sheet that cannot be cancelled and reports a QR problem, choosing its title and
 * subtitle from the type navigation argument. The arguments come from navArgs, so the fragment has
 * to be opened with its arguments bundle. The button's click goes to a QrErrorClickListener built
 * from DEFAULT_MODE and this fragment.
 */
package com.ralvovel.walltime.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.listeners.BaseDialogFragment
import app.listeners.QRErrorDialogFragmentArgs
import app.listeners.QrErrorClickListener
import com.ralvovel.walltime.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.DialogQrErrorBinding

class QRErrorDialogFragment : BaseDialogFragment() {

    /**
     * Read lazily from the fragment's arguments the first time it is used, in onViewCreated; if
     * the arguments are missing, that read throws.
     */
    private val viewModel: QRErrorDialogFragmentArgs by navArgs()
    private var binding: DialogQrErrorBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogQrErrorBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    companion object {
        /**
         * Serves both as the type value that selects the error texts and as the first argument to
         * the listener.
         */
        const val DEFAULT_MODE = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Same cast as in the other sheets; any dialog that is not a BottomSheetDialog throws
        // ClassCastException here.
        val bottomSheetDialog = dialog as BottomSheetDialog
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setCanceledOnTouchOutside(false)

        // Only type 0 picks the collection-error texts; any other value, for example 1 or -1,
        // falls through to the my-collection texts.
        when (viewModel.type) {
            DEFAULT_MODE -> {
                binding!!.title.text =
                    requireContext().getString(R.string.dialog_qr_error_collection_title)
                binding!!.subtitle.text =
                    requireContext().getString(R.string.dialog_qr_error_collection_subtitle)
            }
            else -> {
                binding!!.title.text =
                    requireContext().getString(R.string.dialog_qr_my_collection_title)
                binding!!.subtitle.text =
                    requireContext().getString(R.string.dialog_qr_my_collection_subtitle)
            }
        }
        binding!!.button.setOnClickListener(
            QrErrorClickListener(
                DEFAULT_MODE,
                this
            )
        )
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
