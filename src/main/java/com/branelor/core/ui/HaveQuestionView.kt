package com.branelor.core.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import com.branelor.ruralvista.R

/**
 * The "Have a question?" composer of an assignment screen: a message to the teacher and its send button. The
 * screen is told the typed text on send ([setOnSendMessageClickListener]); a blank message is not sent.
 */
class HaveQuestionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val messageInput = EditText(context).apply {
        id = R.id.message_input
        hint = context.getString(R.string.have_question_hint)
    }

    val sendButton = ImageButton(context).apply {
        id = R.id.send_button
        contentDescription = context.getString(R.string.send_message)
    }

    init {
        orientation = HORIZONTAL
        addView(messageInput, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(sendButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setOnSendMessageClickListener(listener: (String) -> Unit) {
        sendButton.setOnClickListener {
            val message = messageInput.text.toString().trim()
            if (message.isNotEmpty()) {
                listener(message)
                messageInput.text.clear()
            }
        }
    }
}
