package app.chat.attachments

import android.widget.SeekBar

/**
 * A voice message's seek bar: while the user drags it the playback stops pushing its position (the view model's
 * audioProgress), and where it is let go the voice message playing goes on from there.
 */
class SeekBarChangeListener(
    private val owner: AttachmentsAdapter,
    private val holder: AttachmentViewHolder
) : SeekBar.OnSeekBarChangeListener {

    private var progressFrom = 0

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) progressFrom = progress
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        owner.viewModel.audioProgress.value = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        owner.viewModel.audioProgress.value = false
        val position = holder.bindingAdapterPosition
        val attachment = owner.currentList.getOrNull(position) ?: return
        if (attachment.id == (owner.audioStatus.currentAttachment as? attachments.AttachmentUI)?.id) {
            owner.playerAdapter.mediaPlayer?.seekTo(seekBar?.progress ?: progressFrom)
        }
    }
}
