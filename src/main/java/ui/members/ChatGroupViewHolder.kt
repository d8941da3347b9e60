/*
 * Fills a group-chat row from a ChatUI. An empty last message is replaced by the sender's name
 * followed by an attachment notice. Unread threads get a bold preview and a visible unread marker.
 */
package ui.members

import android.graphics.Typeface
import android.view.View
import app.chat.model.ChatUI
import app.databinding2.ChatGroupItemBinding
import app.list.LifecycleViewHolder
import com.branelor.ruralvista.R

class ChatGroupViewHolder(val binding: ChatGroupItemBinding) : LifecycleViewHolder(binding) {

    fun bind(chatUI: ChatUI) {
        binding.chatUI = chatUI

        binding.apply {
            lastMessageView.apply {
                text = if (chatUI.lastMessage.isNotEmpty()) {
                    chatUI.lastMessage
                } else {
                    "${chatUI.sentBy} ${
                        root.context.getString(
                            R.string.sent_an_attachment
                        )
                    }"
                }

                // Both typefaces are set explicitly so a recycled row drops the bold style of a
                // previous unread thread.
                setTypeface(if (chatUI.unreadMessages) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
            }

            tvUnreadMessages.visibility = if (chatUI.unreadMessages) View.VISIBLE else View.GONE

            timeAgoView.text = chatUI.timeAgo
        }
    }
}
