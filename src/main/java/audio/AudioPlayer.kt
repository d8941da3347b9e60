package audio

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri

import app.core.orFalse
import app.core.orZero

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class AudioPlayer(val context: Context) {
    var mediaPlayer: MediaPlayer? = null
    var progressScheduler: ScheduledExecutorService? = null
    var progressTask: Runnable? = null
    var progressBinder: SeekBarController? = null
    val isPlaying: Boolean get() = mediaPlayer?.isPlaying.orFalse()

    fun setSource(uri: Uri) {
        mediaPlayer?.let {
            it.release()
            mediaPlayer = null
        }
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer().apply {
                setOnCompletionListener(CompletionListener(audioPlayer = this@AudioPlayer))
            }
        }
        try {
            mediaPlayer?.setDataSource(context, uri)
        } catch (_: Exception) {
            releaseMediaPlayer()
        }
        try {
            mediaPlayer?.prepare()
        } catch (_: Exception) {
            releaseMediaPlayer()
        }
        mediaPlayer?.duration.takeIf { duration -> duration?.let { it > 0 }.orFalse()}.orZero().also { maxLength ->
            progressBinder?.also { binder ->
                binder.seekBar.max = maxLength
                binder.setProgress(0)
            }
        }
    }

    fun pause() {
        mediaPlayer?.takeIf { it.isPlaying }?.pause()
    }

    fun play() {
        mediaPlayer?.takeUnless { isPlaying }?.apply {
            start()
            if (progressScheduler == null) {
                progressScheduler = Executors.newSingleThreadScheduledExecutor()
            }
            if (progressTask == null) {
                // Pushes the current playback position to the seek bar
                progressTask = Runnable {
                    progressBinder?.setProgress(mediaPlayer?.currentPosition.orZero())
                }
            }
            progressTask?.let {
                progressScheduler?.scheduleAtFixedRate(it, 0L, 100L, TimeUnit.MILLISECONDS)
            }
        }
    }

    // What the recorder and the thread's voice messages call.

    /** Where the playback position goes, and who hears of the playback's end. */
    fun setPlaybackListener(controller: SeekBarController) {
        progressBinder = controller
    }

    /** The same, as the thread's voice messages set it. */
    var listener: SeekBarController?
        get() = progressBinder
        set(value) {
            progressBinder = value
        }

    /** Plays [uri] from its start on the next [play]. */
    fun load(uri: Uri) = setSource(uri)

    /** Stops pushing the playback position and lets the media player go. */
    fun release() {
        progressScheduler?.shutdownNow()
        progressScheduler = null
        progressTask = null
        releaseMediaPlayer()
    }

    /** Lets the media player go; a new source makes a new one. */
    fun releaseMediaPlayer() {
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
