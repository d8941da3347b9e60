/*
 * Builds the unable-to-save dialog's view from its layout and wires its resume and exit buttons to
 * one listener type, told apart by a code.
 */
package com.branelor.rooms.assessments.submitview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import assessmentbinding.UnableToSaveDialogBinding
import com.branelor.ruralvista.R
import valtabex.UnableToSaveDialogClickListener

/** The answers could not be saved: stay on the assessment, or leave without them ([exitListener]). */
class UnableToSaveDialog(val exitListener: () -> Unit) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToParent false, since the dialog fragment attaches the returned root
        // itself.
        val binding = DataBindingUtil.inflate<UnableToSaveDialogBinding>(inflater, R.layout.unable_to_save_dialog, container, false)
        // UnableToSaveDialogClickListener gets the dialog and a code, 0 for resume and 1 for exit;
        // the effect of each code is decided in that listener.
        binding.resumeButton.setOnClickListener(UnableToSaveDialogClickListener(this, 0))
        binding.exitButton.setOnClickListener(UnableToSaveDialogClickListener(this, 1))
        return binding.root
    }
}
