/*
 * Builds a bottom sheet of attachment actions for one message. Callers set the mode flags, the
 * user id and the message before the view is created, and onViewCreated reads them once to decide
 * which buttons show. Each wired button gets an AttachmentOptionClickListener holding this dialog
 * and an integer code. onAttachmentOptionSelected turns codes 1, 2 and 3 into an
 * AttachmentActionType and passes it to the callback, and drops any other code.
 */
package com.branelor.chat.ui.attachments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.chat.attachments.AttachmentOptionClickListener
import com.branelor.chat.ui.models.MessageUI
import com.branelor.ruralvista.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.AttachmentOptionsBottomSheetDialogBinding

class AttachmentOptionsBottomSheetDialog : BottomSheetDialogFragment() {
    /**
     * When true, only the details text is shown and the report, remove-flag, download and preview
     * buttons are hidden. It is read only in onViewCreated, so it must be set before the sheet's
     * view is created.
     */
    var isDownloadOnly = false
    var canReportFlags = false
    var currentUserId = ""
    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AttachmentOptionsBottomSheetDialogBinding
    var listener: ((Any) -> Unit)? = null
    /**
     * Defaults to an empty MessageUI, so if no message is set the flag checks run against its
     * default flagDetails.
     */
    var message: MessageUI = MessageUI()

    // As the thread screen sets the sheet up: whether messages can be reported, who the user is, and what a picked
    // option does (report -> FLAG_MESSAGE, download -> DOWNLOAD, preview -> OPEN).
    var isFlaggingEnabled: Boolean
        get() = canReportFlags
        set(value) {
            canReportFlags = value
        }

    /**
     * Reads and writes currentUserId, so both names share one value.
     */
    var userId: String
        get() = currentUserId
        set(value) {
            currentUserId = value
        }

    var isAdmin = false

    /**
     * Null until set, and a picked option does nothing while it stays null.
     */
    var onAttachmentOptionSelected: ((AttachmentActionType) -> Unit)? = null

    // An option's code as AttachmentOptionClickListener gives it (1 preview, 2 download, 3 report) to the screen
    fun onAttachmentOptionSelected(code: Int) {
        // Example: code 2 gives DOWNLOAD, while code 4 or 0 gives null, so the let block is
        // skipped and no callback runs.
        when (code) {
            1 -> AttachmentActionType.OPEN
            2 -> AttachmentActionType.DOWNLOAD
            3 -> AttachmentActionType.FLAG_MESSAGE
            else -> null
        }?.let { onAttachmentOptionSelected?.invoke(it) }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated here so that binding exists before onViewCreated reads it. attachToParent is
        // false because the fragment framework adds the returned root itself.
        binding = AttachmentOptionsBottomSheetDialogBinding.inflate(
            layoutInflater,
            R.layout.attachment_options_bottom_sheet_dialog,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            if (isDownloadOnly) {
                detailsText.visibility = View.VISIBLE
                btnRemoveFlag.visibility = View.GONE
                btnReportAttachmentDisabled.visibility = View.GONE
                btnReportAttachment.visibility = View.GONE
                downloadButton.visibility = View.GONE
                previewButton.visibility = View.GONE

                // The details text hands DEFAULT_POSITION (0) to its listener as its code.
                detailsText.setOnClickListener(AttachmentOptionClickListener(this@AttachmentOptionsBottomSheetDialog, DEFAULT_POSITION))
            } else {
                detailsText.visibility = View.GONE

                if (canReportFlags) {
                    // Shown only for an unflagged message whose flag details are still unresolved.
                    btnReportAttachment.visibility =
                        if (!message.isFlagged && message.flagDetails.isUnresolved())
                            View.VISIBLE else View.GONE
                    // && binds tighter than ||. This button shows when someone else flagged the
                    // message, or whenever the flag is resolved, even on an unflagged message.
                    btnReportAttachmentDisabled.visibility =
                        if (message.isFlagged && !(message.flagDetails.isFlaggedByMe(currentUserId)) || message.flagDetails.isResolved()) View.VISIBLE else View.GONE
                    // Shown only when this user flagged the message and the flag is still
                    // unresolved.
                    btnRemoveFlag.visibility =
                        if (message.isFlagged && message.flagDetails.isFlaggedByMe(currentUserId) &&
                            message.flagDetails.isUnresolved()
                        ) View.VISIBLE else View.GONE
                    // These three listeners are attached whatever the visibility computed above,
                    // with codes 1, 2 and 3.
                    btnReportAttachment.setOnClickListener(AttachmentOptionClickListener(this@AttachmentOptionsBottomSheetDialog, 1))
                    btnReportAttachmentDisabled.setOnClickListener(AttachmentOptionClickListener(this@AttachmentOptionsBottomSheetDialog, 2))
                    btnRemoveFlag.setOnClickListener(AttachmentOptionClickListener(this@AttachmentOptionsBottomSheetDialog, 3))
                } else {
                    // With flagging off, all three flag buttons are hidden and get no listener.
                    btnReportAttachment.visibility = View.GONE
                    btnReportAttachmentDisabled.visibility = View.GONE
                    btnRemoveFlag.visibility = View.GONE
                }

                // Download and preview get codes 4 and 5 and keep the visibility the layout gives
                // them.
                downloadButton.setOnClickListener(AttachmentOptionClickListener(this@AttachmentOptionsBottomSheetDialog, 4))
                previewButton.setOnClickListener(AttachmentOptionClickListener(this@AttachmentOptionsBottomSheetDialog, 5))
            }
        }
    }
}
