/*
 * Holder for message rows; hideViewsDelayed reads its public binding.
 */
package ui.members

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.MessageItemBaseBinding
import app.main.menu.ViewClickDispatcher
import adapters.MessagesThreadAdapter as MessageAdapter

class MessageViewHolder(
    val owner: MessageAdapter,
    val binding: MessageItemBaseBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val TYPE_MESSAGE = 0
    }

    /**
     * Each click on the card container goes to a ViewClickDispatcher built with 5, the owning
     * adapter and this holder.
     */
    init {
        binding.mCardContainer.setOnClickListener(
            ViewClickDispatcher(
                5, owner,
                this
            )
        )
    }
}
