/*
 * Builds the save-and-exit dialog's view from its layout and gives each of the two buttons the
 * same listener type, told apart by a code.
 */
package com.branelor.rooms.assessments.submitview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.submit.binding.SubmitButtonsBinding
import com.branelor.ruralvista.R
import valtabex.SaveAndExitDialogClickListener

/** Leaving an assessment with unsaved answers: resume it, or save the answers and leave ([saveAndExitListener]). */
class SaveAndExitDialog(val saveAndExitListener: () -> Unit) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToParent false, because the dialog fragment attaches the returned
        // root itself.
        val binding = DataBindingUtil.inflate<SubmitButtonsBinding>(inflater, R.layout.save_and_exit_dialog, container, false)
        // SaveAndExitDialogClickListener gets the dialog and a code, 0 for resume and 1 for save;
        // what each code does is decided in that listener.
        binding.resumeButton.setOnClickListener(SaveAndExitDialogClickListener(this, 0))
        binding.saveButton.setOnClickListener(SaveAndExitDialogClickListener(this, 1))
        return binding.root
    }
}
