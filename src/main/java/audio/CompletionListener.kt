/*
 * When playback ends, shuts down the player's progress scheduler, clears its task, resets the seek
 * bar to 0, then calls onCompleted on the binder.
 */
package audio

import android.media.MediaPlayer

class CompletionListener(private val audioPlayer: AudioPlayer) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        audioPlayer.apply {
            progressScheduler?.let {
                it.shutdownNow()
                progressScheduler = null
                progressTask = null
                progressBinder?.setProgress(0)
            }
            progressBinder?.onCompleted()
        }
    }
}
