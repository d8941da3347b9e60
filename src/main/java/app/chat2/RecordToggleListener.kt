/*
 * Reacts to a toggle on the audio message screen: mode 0 starts or stops a recording, and any
 * other mode releases the player while flipping the shared inProgress flag. Both modes act only
 * when the new checked state and inProgress disagree, so a callback that matches the current state
 * does nothing. Recording needs the RECORD_AUDIO permission; without it the toggle is unchecked
 * again and the permission is requested.
 */
package app.chat2

import android.os.SystemClock
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import audio.AudioRecorder
import com.branelor.chat.ui.RecordAudioMessageFragment
import app.core.orFalse
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.apache.commons.io.FileUtils

public final class RecordToggleListener(
    public val fragment: RecordAudioMessageFragment,
    public val mode: Int,
) : CompoundButton.OnCheckedChangeListener {

    public override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (mode) {
            0 -> {
                // A null inProgress counts as false.
                if (isChecked && !fragment.recordViewModel.inProgress.value.orFalse()) {
                    // 0 is PackageManager.PERMISSION_GRANTED.
                    if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.RECORD_AUDIO")
                            == 0) {
                        // postValue updates the flag asynchronously on the main thread, so a read
                        // right after this may still see the old value.
                        fragment.recordViewModel.mutableInProgress.postValue(java.lang.Boolean.TRUE)
                        val recordingFile: File? = fragment.recordViewModel.recordingFile.value
                        // The previous recording file is deleted first; a null file leaves nothing
                        // to delete.
                        FileUtils.deleteQuietly(recordingFile)
                        val externalFilesDir = fragment.requireActivity().getExternalFilesDir("/")
                        val directory: String? = externalFilesDir?.absolutePath
                        val locale = Locale.getDefault()
                        val filepath = directory + "/Recording_" +
                            SimpleDateFormat("yyyy_MM_dd_hh_mm_ss", locale).format(Date()) + ".wav"
                        fragment.recordingPath = filepath
                        val record = AudioRecorder(filepath, fragment.dispatcher)
                        record.config.sampleRate = 44100
                        // The recorder is stored on the fragment and read back before starting, so
                        // the fragment holds the recorder in use.
                        fragment.mAudioRecorder = record
                        val recordTimer = fragment.binding.chronometer
                        // Resetting the base to now makes the chronometer count from zero.
                        recordTimer.setBase(SystemClock.elapsedRealtime())
                        recordTimer.start()
                        val audioRecorder: AudioRecorder? = fragment.mAudioRecorder
                        if (audioRecorder != null) {
                            val coroutineScope = fragment.lifecycleScope
                            val context = fragment.requireContext()
                            // Recording runs in the fragment's lifecycleScope, so it is tied to
                            // the fragment's lifecycle.
                            audioRecorder.startRecording(coroutineScope, context)
                        }
                    }
                    else {
                        if (fragment.shouldShowRequestPermissionRationale("android.permission.RECORD_AUDIO")) {
                            // Unchecking re-enters this listener with isChecked false, but
                            // inProgress is still false, so no stop is triggered.
                            fragment.binding.recordButton.setChecked(false)
                            fragment.permissionLauncher.launch("android.permission.RECORD_AUDIO")
                        }
                        else {
                            fragment.binding.recordButton.setChecked(false)
                            fragment.permissionLauncher.launch("android.permission.RECORD_AUDIO")
                        }
                    }
                }
                else if (!isChecked && fragment.recordViewModel.inProgress.value.orFalse()) {
                    // Stopping happens only while a recording is in progress.
                    fragment.stopAndSaveRecording()
                }
            }

            else -> {
                if (isChecked && !fragment.recordViewModel.inProgress.value.orFalse()) {
                    // The player is released before the flag is set.
                    fragment.playerAdapter.release()
                    fragment.recordViewModel.mutableInProgress.postValue(java.lang.Boolean.TRUE)
                }
                else if (!isChecked && fragment.recordViewModel.inProgress.value.orFalse()) {
                    // Releases the media player and clears the flag.
                    fragment.playerAdapter.releaseMediaPlayer()
                    fragment.recordViewModel.mutableInProgress.postValue(java.lang.Boolean.FALSE)
                }
            }
        }
    }
}
