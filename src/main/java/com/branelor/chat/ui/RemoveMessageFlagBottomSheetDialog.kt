/*
 * Shows a bottom sheet for removing a flag from a message and closes itself once the view model
 * reports success. Hilt builds it, but viewModel is a plain lateinit and must be assigned before
 * onViewCreated runs. The submit button goes to an AudioRecordListener bound to this dialog, and
 * unflagMessage is watched until a ReportSuccess arrives. onCreateDialog forces the sheet fully
 * open and sets the key handling.
 */
package com.branelor.chat.ui

import app.chat2.DialogKeyListener
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.branelor.chat.ui.models.MessageUI
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import app.home.feed.AudioRecordListener
import app.observer.CallbackObserver
import android.view.KeyEvent
import app.databinding2.FragmentRemoveMessageFlagBottomSheetDialogBinding
import app.chat2.ReportSuccess

@AndroidEntryPoint
class RemoveMessageFlagBottomSheetDialog : Hilt_RemoveMessageFlagBottomSheetDialog() {
    lateinit var binding: FragmentRemoveMessageFlagBottomSheetDialogBinding
    var message: MessageUI? = null
    lateinit var viewModel: MessagesThreadViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRemoveMessageFlagBottomSheetDialogBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.setCanceledOnTouchOutside(true)
        with(binding) {
            // Tag 10 selects this listener's action for the dialog; the action itself is not shown
            // in this class.
            submitButton.setOnClickListener(AudioRecordListener(10, this@RemoveMessageFlagBottomSheetDialog))
        }

        with(viewModel) {
            unflagMessage.observe(
                viewLifecycleOwner,
                CallbackObserver(15) { if (it is ReportSuccess) dismiss() }
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet container is looked up in the show callback, and the !! throws if the Material
        // layout has no design_bottom_sheet view.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(
                bottomSheet!!
            )
            // Forcing STATE_EXPANDED stops the sheet from opening at its peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        dialog.setOnKeyListener(DialogKeyListener(this, 1))

        return dialog
    }
}
