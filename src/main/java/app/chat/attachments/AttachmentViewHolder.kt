/*
 * Binds one audio attachment row in the adapter. It sets the data-binding model, hides the
 * timestamp, and wires the options button, container, seek bar and play button to listeners. Those
 * listeners hold back-references to the owning adapter and this holder. Rows for END gravity get a
 * purple card and no options button.
 */
package app.chat.attachments

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.AudioMessageBaseBinding
import app.main.menu.ViewClickDispatcher
import com.branelor.ruralvista.R
import androidx.core.content.ContextCompat
import attachments.AttachmentUI as Attachment2

class AttachmentViewHolder(val owner: AttachmentsAdapter, val binding: AudioMessageBaseBinding): RecyclerView.ViewHolder(binding.root) {
    fun bind(attachment: Attachment2) {
        binding.setModel(attachment)
        val timestamp = binding.timestamp
        timestamp.visibility = View.GONE
        binding.optionsButton.setOnClickListener(AttachmentActionClickListener(owner, attachment, 0))
        if (owner.gravity == AttachmentGravity.END) {
            this.binding.card.setCardBackgroundColor(ContextCompat.getColor(this.binding.root.context, R.color.purple20))
            this.binding.optionsButton.visibility = View.GONE
        }
        with(this.binding) {
            container.setOnClickListener(ViewClickDispatcher(7, owner, this@AttachmentViewHolder))
            // The flag icon shows only when the message is flagged and its flag details say the
            // flag is visible to the room's user id.
            ivFlaggedIcon.visibility = if (owner.message.isFlagged && owner.message.flagDetails.isFlagVisible(owner.viewModel.roomInfo.userId)) View.VISIBLE else View.GONE
            audioSeekBar.setOnSeekBarChangeListener(SeekBarChangeListener(owner, this@AttachmentViewHolder))
            playButton.setOnCheckedChangeListener(AudioPlayCheckedListener(attachment, owner, this@AttachmentViewHolder))
        }
    }

    companion object {
        const val ITEM_TYPE = 0
    }
}
