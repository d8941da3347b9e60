package audio

import android.annotation.SuppressLint
import android.media.AudioRecord

import kotlinx.coroutines.withContext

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

        while (isRecording) {
            val readSize = audioRecorder.read(buffer, 0, bufferSize)

            if (readSize == AudioRecord.ERROR_INVALID_OPERATION) {
                continue
            }

            outputStream.write(buffer)
            withContext(dispatcher.main) {
                SaveFileCoroutine(this@AudioRecorder, buffer,file)()
            }
        }
        outputStream.close()
    }

}
