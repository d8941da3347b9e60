/*
 * Starts or pauses playback of an audio attachment when its play toggle changes, using the one
 * player the adapter holds. The adapter's audioStatus remembers which attachment and toggle are
 * current, so switching to another attachment unchecks the old toggle before the new source is set
 * and played.
 */
package app.chat.attachments

import android.net.Uri
import android.widget.CompoundButton
import android.widget.ToggleButton
import app.chat2.AudioAction
import app.dispatch.DocumentsDialogAction
import audio.SeekBarController
import com.branelor.ruralvista.R
import attachments.AttachmentUI as Attachment2

class AudioPlayCheckedListener(val attachment: Attachment2, val owner: AttachmentsAdapter, val holder: AttachmentViewHolder) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        with(owner) {
            // Another attachment was playing: reset its button first
            var isOtherAttachment = false
            // With nothing current, the safe call yields null, which differs from any non-null id,
            // so that case is also treated as another attachment.
            if (attachment.id != (audioStatus.currentAttachment as Attachment2?)?.id) {
                (audioStatus.playButton as ToggleButton?)?.isChecked = false
                isOtherAttachment = true
            }
            val player = playerAdapter
            // Example: checked while playing gives PLAY when a different attachment was current,
            // switching tracks, and PAUSE when it is the same one. Unchecked while idle gives
            // INITIAL, which does nothing.
            val action = if (isChecked && player.isPlaying()) {
                if (isOtherAttachment) AudioAction.PLAY_AUDIO else AudioAction.PAUSE_AUDIO
            } else if (isChecked && !player.isPlaying()) {
                AudioAction.PLAY_AUDIO
            } else if (!isChecked && player.isPlaying()) {
                AudioAction.PAUSE_AUDIO
            } else {
                AudioAction.INITIAL_AUDIO
            }
            when (action) {
                AudioAction.PAUSE_AUDIO -> player.pause()
                AudioAction.PLAY_AUDIO -> with(holder.binding) {
                    // A new seek bar controller is attached on every play, so progress updates go
                    // to the seek bar of the row being played.
                    player.listener = SeekBarController(audioSeekBar, viewModel.audioProgress, DocumentsDialogAction(22, this))
                    player.setSource(Uri.parse(attachment.url))
                    audioStatus.run {
                        playButton = holder.itemView.findViewById<ToggleButton>(R.id.audio_play_button)
                        currentAttachment = attachment
                    }
                    player.play()
                }
                else -> Unit
            }
        }
    }
}
