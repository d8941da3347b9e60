/*
 * Captures microphone audio into the file at filePath, writing the bytes as read with no header
 * added here. startRecording opens an AudioRecord from settings, sets isRecording and launches
 * RecordingCoroutine on the io dispatcher, which runs recordToFile; that loop appends each chunk
 * read to the file until stopRecording clears the flag, then the recorder is stopped and released.
 * Each chunk is also handed, with the file, to SaveFileCoroutine on the main dispatcher.
 * audioRecorder is lateinit, so recordToFile and stopRecording rely on startRecording having run
 * first; the guard in stopRecording makes a second call return at once.
 */
package audio

import android.annotation.SuppressLint
import android.media.AudioRecord

import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.content.Context
import android.media.MediaRecorder

import java.io.File
import java.io.FileOutputStream

import dispatchers.DispatchersProvider

class AudioRecorder(
    val filePath: String,
    val dispatcher: DispatchersProvider,
) {
    val settings = AudioRecorderConfig()
    lateinit var audioRecorder: AudioRecord
    var isRecording = false

    @SuppressLint("MissingPermission")
    suspend fun recordToFile() {
        val sampleRate = settings.sampleRate
        val channelConfig = settings.channelConfig
        val audioEncoding = settings.audioEncoding
        val bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioEncoding)

        val buffer = ByteArray(bufferSize)
        val file = File(filePath)

        val outputStream = FileOutputStream(file)

        try {
            while (isRecording) {
                val readSize = audioRecorder.read(buffer, 0, bufferSize)

                // AudioRecord.read returns a negative error code on failure; such reads write
                // nothing, and the loop reads again while isRecording holds.
                if (readSize < 0) {
                    continue
                }

                outputStream.write(buffer, 0, readSize)
                withContext(dispatcher.main) {
                    SaveFileCoroutine(this@AudioRecorder, buffer,file)()
                }
            }
        } finally {
            // Closing in finally releases the file whether the loop ends through stopRecording or
            // through an exception.
            outputStream.close()
        }
    }

    /** The recording's settings, as the recorder's starters set them. */
    val config: AudioRecorderConfig get() = settings

    /** Opens the microphone with [settings] and writes what it hears to [filePath] on the io dispatcher until [stopRecording]. */
    @SuppressLint("MissingPermission")
    fun startRecording(scope: CoroutineScope, context: Context) {
        val bufferSize = AudioRecord.getMinBufferSize(settings.sampleRate, settings.channelConfig, settings.audioEncoding)
        audioRecorder = AudioRecord(MediaRecorder.AudioSource.MIC, settings.sampleRate, settings.channelConfig, settings.audioEncoding, bufferSize)
        audioRecorder.startRecording()
        isRecording = true
        scope.launch(dispatcher.io) { RecordingCoroutine(this@AudioRecorder)() }
    }

    fun stopRecording() {
        if (!isRecording) return
        isRecording = false
        audioRecorder.stop()
        audioRecorder.release()
    }
}

