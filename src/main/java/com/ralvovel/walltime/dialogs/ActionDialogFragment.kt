/*
 * Shows a dialog of share, edit, delete and publish views for one item, and the two flags given at
 * construction decide which of them stay visible. onCreateView inflates the binding. onViewCreated
 * then hides views, adjusts the margins of those that remain, and gives each view a listener built
 * from DEFAULT_STATE and this fragment. onDestroyView drops the binding, so every binding!! access
 * has to happen between onCreateView and onDestroyView.
 */
package com.ralvovel.walltime.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.listeners.ActionClearMemoryClickListener
import app.listeners.ActionDialogClickListener
import app.listeners.ActionDialogOptionClickListener
import app.listeners.BaseDialogFragment
import app.listeners.ShareQrClickListener
import com.ralvovel.walltime.R
import app.databinding.DialogActionBinding
import listeners.ItemActionListener

/**
 * showEditAction and showShareAction are fixed when the dialog is built and are read only in
 * onViewCreated.
 */
class ActionDialogFragment(
    @JvmField val clickAction: ItemActionListener,
    val showEditAction: Boolean,
    val showShareAction: Boolean
) : BaseDialogFragment() {

    /**
     * Used by the framework to re-create a shown dialog after a rotation or a restored process. The
     * listener is not saved, so onCreate closes that copy at once.
     */
    constructor() : this(ItemActionListener { }, false, false)

    /**
     * Non-null only from onCreateView until onDestroyView, so the fragment does not hold on to a
     * destroyed view tree.
     */
    private var binding: DialogActionBinding? = null

    companion object {
        /**
         * Passed as the first argument to every click listener this dialog creates.
         */
        const val DEFAULT_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bundle check cannot tell instances apart, so a restored copy is dismissed even when
        // it was built with real arguments.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogActionBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hidden actions shift the margins of the remaining buttons
        if (!showShareAction) {
            // Delete's start, end and bottom margins become action_block_start_end. Its top margin
            // is settings_padding_top_bottom when edit is shown and card_library_main_start_end
            // when it is not. getDimension returns pixels as a float, so toInt truncates, for
            // example 15.75 px to 15.
            binding!!.share.visibility = View.GONE
            val params = binding!!.delete.layoutParams as LinearLayout.LayoutParams
            params.setMargins(
                requireContext().resources.getDimension(R.dimen.action_block_start_end)
                    .toInt(),
                if (showEditAction) requireContext().resources.getDimension(R.dimen.settings_padding_top_bottom)
                    .toInt()
                else
                    requireContext().resources.getDimension(R.dimen.card_library_main_start_end)
                        .toInt(),
                requireContext().resources.getDimension(R.dimen.action_block_start_end)
                    .toInt(),
                requireContext().resources.getDimension(R.dimen.action_block_start_end)
                    .toInt()
            )
            // Assigning layoutParams again requests a new layout, so the changed margins are
            // applied.
            binding!!.delete.layoutParams = params
        }
        // Share gets action_block_start_end on all four sides here, even when the block above
        // already set it to GONE.
        if (!showEditAction) {
            binding!!.edit.visibility = View.GONE
            val params = binding!!.share.layoutParams as LinearLayout.LayoutParams
            params.setMargins(
                requireContext().resources.getDimension(R.dimen.action_block_start_end)
                    .toInt(),
                requireContext().resources.getDimension(R.dimen.action_block_start_end)
                    .toInt(),
                requireContext().resources.getDimension(R.dimen.action_block_start_end)
                    .toInt(),
                requireContext().resources.getDimension(R.dimen.action_block_start_end)
                    .toInt()
            )
            binding!!.share.layoutParams = params
        }
        // Publish follows showEditAction, so it appears and disappears together with edit;
        // showShareAction has no effect on it.
        if (!showEditAction)
            binding!!.publish.visibility = View.GONE

        // Listeners are attached to hidden views too, but a GONE view takes no touches, so only
        // visible views ever fire.
        binding!!.share.setOnClickListener(
            ActionDialogClickListener(
                DEFAULT_STATE,
                this
            )
        )
        binding!!.edit.setOnClickListener(
            ActionDialogOptionClickListener(
                DEFAULT_STATE,
                this
            )
        )
        binding!!.delete.setOnClickListener(
            ShareQrClickListener(
                DEFAULT_STATE,
                this
            )
        )
        binding!!.publish.setOnClickListener(
            ActionClearMemoryClickListener(
                DEFAULT_STATE,
                this
            )
        )
    }

    override fun onDestroyView() {
        // Cleared here rather than in onDestroy, because the fragment object can outlive its view.
        binding = null
        super.onDestroyView()
    }
}
