package app.chat.attachments

import audio.AudioPlayer

/** Whether a voice message is playing, as the play toggles ask the player. */
fun AudioPlayer.isPlaying(): Boolean = isPlaying
