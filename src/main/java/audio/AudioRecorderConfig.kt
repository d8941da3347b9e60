package audio

import android.media.AudioFormat

/** How [AudioRecorder] records: mono 16-bit PCM at [sampleRate] Hz. */
class AudioRecorderConfig {
    var sampleRate = 44100
    var channelConfig = AudioFormat.CHANNEL_IN_MONO
    var audioEncoding = AudioFormat.ENCODING_PCM_16BIT
}
