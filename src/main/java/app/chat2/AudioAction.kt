package app.chat2

/** What a voice message's play button does when it is toggled. */
enum class AudioAction {
    INITIAL_AUDIO,
    PLAY_AUDIO,
    PAUSE_AUDIO
}
