package media

import android.content.Context
import android.media.MediaPlayer

/** The one player the thread's voice messages play through; [player] is made on first use and freed by [release]. */
class MediaPlayerHolder(private val context: Context) {

    var player: MediaPlayer? = null
        private set

    fun obtain(): MediaPlayer = player ?: MediaPlayer().also { player = it }

    fun release() {
        player?.release()
        player = null
    }
}
