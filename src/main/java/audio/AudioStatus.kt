package audio

import android.view.View

/** The voice message playing in a thread: its play button and its attachment, so starting another one resets it. */
class AudioStatus {
    var playButton: View? = null
    var currentAttachment: Any? = null
}
