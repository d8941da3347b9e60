/*
 * Binds a document attachment into a card row: it sets the model and name, hides the timestamp,
 * and wires the options-button and row clicks. It also shows the flag icon when the message's flag
 * is visible for the room's viewer.
 */
package app.chat.attachments

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import app.databinding2.MessageCardBaseBinding
import app.main.menu.ViewClickDispatcher
import attachments.AttachmentUI as Attachment2
import com.branelor.ruralvista.R

class DocumentAttachmentViewHolder constructor(
    private val adapter: AttachmentsAdapter,
    val binding: MessageCardBaseBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(attachment: Attachment2) {
        binding.model = attachment
        binding.timestamp.visibility = View.GONE
        binding.nameText.text = attachment.name
        binding.optionsButton.setOnClickListener(
            AttachmentActionClickListener(adapter, attachment, 1)
        )

        // END-aligned cards get the purple background and lose the options button, so the action
        // listener set above can only be reached on rows with other gravities.
        if (adapter.gravity == AttachmentGravity.END) {
            binding.card.setCardBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.purple20))
            binding.optionsButton.visibility = View.GONE
        }

        binding.rootLayout.setOnClickListener(ViewClickDispatcher(8, adapter, this))
        binding.ivFlaggedIcon.visibility =
            if (
                adapter.message.isFlagged &&
                adapter.message.flagDetails.isFlagVisible(adapter.viewModel.roomInfo.viewerId)
            ) View.VISIBLE else View.GONE
    }

}
