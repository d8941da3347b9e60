package audio

import java.io.File
import java.io.RandomAccessFile

/**
 * Keeps the recording a playable WAV file while it grows: after each [buffer] is written, the file's 44-byte RIFF header
 * is (re)written in front of the samples with the sizes so far, for the recorder's [AudioRecorder.settings].
 */
class SaveFileCoroutine(val recorder: AudioRecorder, val buffer: ByteArray, val file: File) {
    operator fun invoke() {
        val settings = recorder.settings
        val channels = if (settings.channelConfig == android.media.AudioFormat.CHANNEL_IN_STEREO) 2 else 1
        val bits = if (settings.audioEncoding == android.media.AudioFormat.ENCODING_PCM_8BIT) 8 else 16
        val byteRate = settings.sampleRate * channels * bits / 8
        RandomAccessFile(file, "rw").use { out ->
            val dataSize = maxOf(out.length() - HEADER_SIZE, 0L).toInt()
            if (out.length() < HEADER_SIZE) return
            out.seek(0)
            out.writeBytes("RIFF"); out.writeInt(Integer.reverseBytes(36 + dataSize)); out.writeBytes("WAVE")
            out.writeBytes("fmt "); out.writeInt(Integer.reverseBytes(16)); out.writeShort(java.lang.Short.reverseBytes(1).toInt())
            out.writeShort(java.lang.Short.reverseBytes(channels.toShort()).toInt()); out.writeInt(Integer.reverseBytes(settings.sampleRate))
            out.writeInt(Integer.reverseBytes(byteRate)); out.writeShort(java.lang.Short.reverseBytes((channels * bits / 8).toShort()).toInt())
            out.writeShort(java.lang.Short.reverseBytes(bits.toShort()).toInt())
            out.writeBytes("data"); out.writeInt(Integer.reverseBytes(dataSize))
        }
    }

    companion object {
        const val HEADER_SIZE = 44
    }
}
