/*
 * Holder for message info rows. Its binding stays public so hideMessageMarkers can hide its views,
 * and TYPE_MESSAGE_INFO gives its view type as 0.
 */
package ui.members

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.MessageThreadBindingBase
import adapters.MessagesThreadAdapter as MessageAdapter

class MessageInfoViewHolder(
    private val owner: MessageAdapter,
    val binding: MessageThreadBindingBase
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val TYPE_MESSAGE_INFO = 0
    }
}
