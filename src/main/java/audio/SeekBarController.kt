/*
 * Moves a seek bar to a playback position unless userSeeking is true, with null read as false, and
 * animates the move on API 24 (N) and later.
 */
package audio

import android.os.Build
import android.widget.SeekBar

import androidx.lifecycle.MutableLiveData

import app.core.orFalse

class SeekBarController(
    val seekBar: SeekBar,
    val userSeeking: MutableLiveData<Boolean>,
    val onCompleted: () -> Any?,
) {
    fun setProgress(value: Int) {
        if (userSeeking.value.orFalse().not()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                seekBar.setProgress(value, true)
            } else {
                seekBar.progress = value
            }
        }
    }
}
