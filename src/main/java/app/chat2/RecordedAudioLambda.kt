package app.chat2

import android.net.Uri
import com.branelor.chat.ui.RecordAudioMessageFragment
import java.io.File

/**
 * The recorder's recorded-file observer ([app.dispatch.MultiplexLambda]'s case 23; that merged class stays out): the
 * recording's length goes to its label and the file to the player.
 */
class RecordedAudioLambda(val mode: Int, val target: RecordAudioMessageFragment) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val file = arg as File?
        val label = target.binding.recordedTime
        label.text = target.binding.timer.text
        if (file != null) {
            target.playerAdapter.load(Uri.fromFile(file))
        }
        return Unit
    }
}
