/*
 * One click handler serves three buttons of the recording dialog, chosen by index: 0 reports no
 * file and closes, 1 resets playback, and any other index hands over the recording and closes.
 * Each branch works on the fragment's callbacks, player adapter, binding and view model, so these
 * must exist when the click arrives.
 */
package app.chat2

import android.os.SystemClock
import android.view.View
import com.branelor.chat.ui.RecordAudioMessageFragment
import java.io.File

class RecordAudioClickListener(
    private val fragment: RecordAudioMessageFragment,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                fragment.run {
                    noFileRecorded.invoke()
                    dismiss()
                }
            }
            1 -> {
                fragment.run {
                    playerAdapter.run {
                        mediaPlayer?.let { player ->
                            player.release()
                            // Nulling the reference after release keeps later code from using a
                            // released player.
                            mediaPlayer = null
                        }
                    }
                    with(binding.timer) {
                        // Setting base to now before stopping makes the timer read zero.
                        base = SystemClock.elapsedRealtime()
                        stop()
                    }
                    recordViewModel.playback.value = null
                }
            }
            else -> {
                // When no file was recorded it calls noFileRecorded instead, so the caller hears
                // back either way.
                fragment.run {
                    (recordViewModel.recordedAudioFile.value as File?)?.let { file ->
                        recordedFile.invoke(file)
                    } ?: noFileRecorded.invoke()
                    dismiss()
                }
            }
        }
    }
}
