/*
 * Runs the recorder's file-writing loop as a suspend call for launching.
 */
package audio

class RecordingCoroutine(
    val recorder: AudioRecorder
) {
    suspend operator fun invoke() = recorder.recordToFile()
}
