package app.home.feed

import android.view.View
import app.attachments.AttachmentInputController
import app.input.InputSendListener
import com.google.android.material.textfield.TextInputLayout

/** Clicks on a text input's end icon; [kind] 12 is the chat input's send icon: it sends what was typed, then clears the input. */
class EndIconClickListener(
    private val kind: Int,
    private val owner: Any
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            12 -> {
                val controller = owner as AttachmentInputController
                (controller.listenerOrOwner as InputSendListener).onSend()
                (controller.inputOrSource as TextInputLayout).editText?.text?.clear()
            }
        }
    }
}
