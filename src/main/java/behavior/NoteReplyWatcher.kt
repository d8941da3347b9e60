package behavior

import android.text.Editable
import android.text.TextWatcher

/**
 * A note's reply box: the send button is enabled while the reply is 5 to 5000 characters long. It is case 10 of the
 * merged app.listeners2.MultiTextWatcher, which stays out of the build until the schools menu and question views its
 * other cases name are built.
 */
class NoteReplyWatcher(private val holder: NoteViewHolder) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        val binding = holder.binding
        binding.sendButton.isEnabled = binding.messageInput.length() in 5..5000
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, count: Int, before: Int) = Unit
}
