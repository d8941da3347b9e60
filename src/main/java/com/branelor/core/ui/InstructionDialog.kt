/*
 * show packs the title and message into the arguments bundle and keeps the listener in a field,
 * and onCreateDialog builds the alert from them once the fragment manager shows the dialog.
 */
package com.branelor.core.ui

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.ui.callbacks.PositionListener

/** A dialog telling the user how a screen is set up: a title, a message and an OK button, which calls [listener]. */
class InstructionDialog : DialogFragment() {

    /**
     * Held only in this field, not in the arguments, so a dialog the system recreates has none,
     * and its OK button then just closes it.
     */
    private var listener: PositionListener? = null

    /**
     * For the positive button, which is DialogInterface.BUTTON_POSITIVE (-1), so the listener gets
     * -1 rather than a list position.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setTitle(requireArguments().getString("title"))
        .setMessage(requireArguments().getString("message"))
        .setPositiveButton(android.R.string.ok) { _, which -> listener?.onIndexSelected(which) }
        .create()

    companion object {
        fun show(fragmentManager: FragmentManager, title: String, message: String, listener: PositionListener) {
            InstructionDialog().apply {
                // Must be set before show, as requireArguments throws when a fragment has no
                // arguments.
                arguments = bundleOf("title" to title, "message" to message)
                this.listener = listener
            }.show(fragmentManager, InstructionDialog::class.java.simpleName)
        }
    }
}
