/*
 * Formats a seek bar position as a clock label and keeps audio playback in step while the user
 * drags. Starting and stopping a drag toggle the view model's seeking flag. During a user drag,
 * playback pauses and the position is saved in progressFrom. When the drag stops, the player seeks
 * to that position and resumes if the record button is checked.
 */
package app.chat2

import android.widget.SeekBar
import app.core.orZero
import com.branelor.chat.ui.RecordAudioMessageFragment

class AudioSeekListener(val fragment: RecordAudioMessageFragment) :
    SeekBar.OnSeekBarChangeListener {
    var progressFrom = 0

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) =
        fragment.binding.run {
            titleText.text = StringBuilder().apply {
                // A progress of zero or less falls back to the bar's max, so the label shows the
                // full length instead of zero; for example, 3725000 ms traces to 1 hour, 2 minutes
                // and 5 seconds, giving "1:02:05".
                val newMaxProgress = progress.takeIf { it > 0 } ?: (seekBar?.max).orZero()
                // milliseconds split into hours, minutes and seconds
                val hours = (newMaxProgress / 3600000).takeIf { it >= 0 }.orZero()

                // Hours appear only when nonzero, so a 65000 ms clip reads "01:05" rather than
                // "0:01:05".
                if (hours > 0) append("$hours:")

                append(
                    (newMaxProgress % 3600000 / 60000).takeIf { it >= 0 }.orZero()
                        .let { if (it < 10) "0$it:" else "$it:" }
                )

                append(
                    (newMaxProgress % 3600000 % 60000 / 1000).takeIf { it >= 0 }.orZero()
                        .let { if (it < 10) "0$it" else "$it" }
                )
            }.toString()

            if (fromUser) {
                progressFrom = progress
                fragment.playerAdapter.apply {
                    if (recordButton.isChecked) pause()
                }
            }
        }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        fragment.recordViewModel.isSeeking.value = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        fragment.recordViewModel.isSeeking.value = false
        fragment.playerAdapter.run {
            mediaPlayer?.seekTo(progressFrom)

            fragment.binding.recordButton.apply {
                if (isChecked) play()
            }
        }
    }
}
