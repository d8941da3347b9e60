package app.attachments

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

/**
 * The chat input's watcher (ValidationTextWatcher's type 0, which is otherwise the forms' answer validation and stays
 * out of the build): as the text changes, the send icon shows when there is something to send.
 */
class SendIconTextWatcher(
    val type: Int,
    val target: TextInputLayout,
    val owner: AttachmentInputController
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable?) {
        if (editable != null && target.suffixText == null) owner.updateEndIconVisibility()
    }
}
