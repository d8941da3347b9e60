package com.branelor.chat.ui.attachments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.branelor.chat.ui.models.MessageUI
import com.branelor.ruralvista.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.AttachmentOptionsBottomSheetDialogBinding

class AttachmentOptionsBottomSheetDialog : BottomSheetDialogFragment() {
    var isDownloadOnly = false
    var canReportFlags = false
    var currentUserId = ""
    lateinit var binding: AttachmentOptionsBottomSheetDialogBinding
    var listener: ((Any) -> Unit)? = null
    var message: MessageUI = MessageUI()

    // As the thread screen sets the sheet up: whether messages can be reported, who the user is, and what a picked
    // option does (report -> FLAG_MESSAGE, download -> DOWNLOAD, preview -> OPEN).
    var isFlaggingEnabled: Boolean
        get() = canReportFlags
        set(value) {
            canReportFlags = value
        }

    var userId: String
        get() = currentUserId
        set(value) {
            currentUserId = value
        }

    var isAdmin = false

    var onAttachmentOptionSelected: ((AttachmentActionType) -> Unit)? = null
        set(value) {
            field = value
            listener = { which ->
                when (which) {
                    1 -> AttachmentActionType.FLAG_MESSAGE
                    4 -> AttachmentActionType.DOWNLOAD
                    5 -> AttachmentActionType.OPEN
                    else -> null
                }?.let { value?.invoke(it) }
                dismiss()
            }
        }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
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

                detailsText.setOnClickListener { listener?.invoke(DEFAULT_POSITION) }
            } else {
                detailsText.visibility = View.GONE

                if (canReportFlags) {
                    btnReportAttachment.visibility =
                        if (!message.isFlagged && message.flagDetails.isUnresolved())
                            View.VISIBLE else View.GONE
                    btnReportAttachmentDisabled.visibility =
                        if (message.isFlagged && !(message.flagDetails.isFlaggedByMe(currentUserId)) || message.flagDetails.isResolved()) View.VISIBLE else View.GONE
                    btnRemoveFlag.visibility =
                        if (message.isFlagged && message.flagDetails.isFlaggedByMe(currentUserId) &&
                            message.flagDetails.isUnresolved()
                        ) View.VISIBLE else View.GONE
                    btnReportAttachment.setOnClickListener { listener?.invoke(1) }
                    btnReportAttachmentDisabled.setOnClickListener { listener?.invoke(2) }
                    btnRemoveFlag.setOnClickListener { listener?.invoke(3) }
                } else {
                    btnReportAttachment.visibility = View.GONE
                    btnReportAttachmentDisabled.visibility = View.GONE
                    btnRemoveFlag.visibility = View.GONE
                }

                downloadButton.setOnClickListener { listener?.invoke(4) }
                previewButton.setOnClickListener { listener?.invoke(5) }
            }
        }
    }
}
