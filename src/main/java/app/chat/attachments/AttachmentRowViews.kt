package app.chat.attachments

import app.databinding2.AudioMessageBaseBinding
import app.databinding2.MessageActionsBaseBinding
import app.databinding2.MessageCardBaseBinding
import com.branelor.chat.ui.MessagesThreadViewModel

// The attachment rows' views under their layout ids' names (iv_flagged_icon, b_options, b_options_sent, audio_seek_bar),
// as the attachment adapter and its holders name them.

val MessageActionsBaseBinding.ivFlaggedIcon get() = flaggedIcon
val MessageActionsBaseBinding.bOptions get() = primaryButton
val MessageActionsBaseBinding.bOptionsSent get() = secondaryButton

val MessageCardBaseBinding.ivFlaggedIcon get() = flaggedIcon
val MessageCardBaseBinding.bOptions get() = optionsButton

val AudioMessageBaseBinding.ivFlaggedIcon get() = flaggedIcon
val AudioMessageBaseBinding.bOptions get() = optionsButton
val AudioMessageBaseBinding.audioSeekBar get() = seekBar

/** The signed-in rooms user, whom the thread's flags are checked against. */
val MessagesThreadViewModel.roomInfo get() = currentUser
