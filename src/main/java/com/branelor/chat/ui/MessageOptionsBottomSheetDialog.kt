/*
 * Bottom sheet that lists actions for one message and reports the chosen one through a single
 * callback as a MessageOptionAction value. The host fills in the message, the current user id and
 * the three flags before the view is created, because onViewCreated reads them once to decide
 * which buttons show and what they send. When translation details are available, only the details
 * entry remains. Otherwise the translate button switches its label and action on isTranslated, and
 * the report buttons follow the message's flag state.
 */
package com.branelor.chat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.branelor.chat.ui.models.MessageUI
import com.branelor.ruralvista.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.MessageOptionsBottomSheetDialogBinding

class MessageOptionsBottomSheetDialog : BottomSheetDialogFragment() {

    var listener: ((Any) -> Unit)? = null

    /**
     * Nullable and cleared in onDestroyView so the sheet holds no views after they are gone;
     * onViewCreated relies on onCreateView having set it.
     */
    private var binding: MessageOptionsBottomSheetDialogBinding? = null

    var isTranslated: Boolean = false

    var canReport: Boolean = false

    var isTranslationAvailable: Boolean = false

    /**
     * Compared with the flag details to tell the user's own flag from someone else's.
     */
    var currentUserId: String = ""

    var message: MessageUI = MessageUI()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MessageOptionsBottomSheetDialogBinding.inflate(
            layoutInflater,
            container,
            false
        )

        binding?.let {
            // Final visibility is set in onViewCreated
            it.btnReportMessage.visibility = View.VISIBLE.takeIf { canReport } ?: View.VISIBLE
        }

        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.apply {
            if (isTranslationAvailable) {
                detailsText.isVisible = true
                translateButton.isVisible = false
                btnReportMessage.isVisible = false
                btnReportMessageDisabled.isVisible = false
                btnRemoveFlag.isVisible = false
                detailsText.setOnClickListener {
                    listener?.invoke(MessageOptionAction.SHOW_DETAILS)
                }
            } else {
                detailsText.isVisible = false
                translateButton.text = getString(
                    if (isTranslated) R.string.show_original_language else R.string.translate_with_google
                )
                translateButton.setOnClickListener {
                    listener?.invoke(
                        if (isTranslated) MessageOptionAction.SHOW_ORIGINAL else MessageOptionAction.TRANSLATE_TEXT
                    )
                }

                if (canReport) {
                    // Only an unflagged message whose flag details are unresolved can be reported.
                    btnReportMessage.isVisible =
                        message.isFlagged.not() && message.flagDetails.isUnresolved()
                    // && binds before ||, so this shows when someone else flagged the message, or
                    // whenever the flag is resolved. Example: a message flagged by the current
                    // user with isResolved false gives false here, and btnRemoveFlag below shows
                    // if isUnresolved is true.
                    btnReportMessageDisabled.isVisible =
                        message.isFlagged && message.flagDetails.isFlaggedByMe(currentUserId)
                            .not() || message.flagDetails.isResolved()
                    btnRemoveFlag.isVisible = message.isFlagged &&
                            message.flagDetails.isFlaggedByMe(currentUserId) &&
                            message.flagDetails.isUnresolved()

                    btnReportMessage.setOnClickListener {
                        listener?.invoke(MessageOptionAction.ASK_REPORT_MESSAGE)
                    }
                    btnReportMessageDisabled.setOnClickListener {
                        listener?.invoke(MessageOptionAction.ALREADY_REPORTED_MESSAGE)
                    }
                    btnRemoveFlag.setOnClickListener {
                        listener?.invoke(MessageOptionAction.MANAGE_FLAG)
                    }
                } else {
                    btnReportMessage.isVisible = false
                    btnReportMessageDisabled.isVisible = false
                    btnRemoveFlag.isVisible = false
                }
            }
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
