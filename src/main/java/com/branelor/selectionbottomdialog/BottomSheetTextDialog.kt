/*
 * A bottom sheet with a title, a message, an action button and a cancel button. `show` sets the
 * three texts and the accept callback before showing the sheet, and `onViewCreated` copies them
 * into the inflated views. Both buttons pass their click to `DialogButtonClickListener` with this
 * dialog and an index: 0 for the action, 1 for cancel.
 */
package com.branelor.selectionbottomdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.binding2.DialogButtonClickListener
import android.widget.TextView
import com.branelor.ruralvista.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Bottom sheet with a title, a message, an action button that runs [onAcceptDialogAction] and a cancel button. */
class BottomSheetTextDialog : BottomSheetDialogFragment() {

    var title: String = ""

    var message: String = ""

    var actionText: String = ""

    /**
     * These are plain properties, not fragment arguments. An instance the system recreates
     * therefore starts with empty texts and this no-op callback.
     */
    var onAcceptDialogAction: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.bottom_sheet_text_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_title).text = title
        view.findViewById<TextView>(R.id.tv_message).text = message
        view.findViewById<TextView>(R.id.b_action).apply {
            text = actionText
            setOnClickListener(DialogButtonClickListener(this@BottomSheetTextDialog, 0))
        }
        view.findViewById<View>(R.id.b_cancel).setOnClickListener(DialogButtonClickListener(this, 1))
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            title: String,
            message: String,
            actionText: String,
            onAccept: () -> Unit,
        ): BottomSheetTextDialog = BottomSheetTextDialog().apply {
            this.title = title
            this.message = message
            this.actionText = actionText
            onAcceptDialogAction = onAccept
            // Shown only after every field is set, so `onViewCreated` reads the filled values. The
            // fragment tag is the class's simple name.
            show(fragmentManager, BottomSheetTextDialog::class.java.simpleName)
        }
    }
}
