/*
 * Shows a paged list of chat threads in one of two row layouts. getItemViewType picks a layout
 * from the thread's participant count. onCreateViewHolder inflates the matching binding and hands
 * it the view model. onBindViewHolder fills ChatListItemViewHolder rows inline and passes
 * ChatGroupViewHolder rows to their own bind. The view type is the layout resource id itself, so a
 * single value decides both the inflated layout and the holder class.
 */
package ui.members

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat.model.ChatUI
import app.core.isPositive
import app.databinding2.ChatGroupItemBinding
import app.databinding2.ChatListItemBinding
import app.list.LifecycleViewHolder
import app.main.menu.MultiItemDiffCallback
import androidx.recyclerview.widget.ListAdapter
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.branelor.chat.ui.MessagesListViewModel
import com.branelor.ruralvista.R

class ChatListAdapter(
    private val viewModel: MessagesListViewModel
) : PagingDataAdapter<ChatUI, LifecycleViewHolder>(DIFF_CALLBACK) {

    /** The row's thread, if its page is loaded. */
    fun getItem2(position: Int): ChatUI? = getItem(position)

    override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int) {
        val chatHolder = holder
        // Positions whose page is not loaded yet write nothing, so the holder keeps its previous
        // content until the item arrives.
        val item = getItem2(position) ?: return

        when (chatHolder) {
            is ChatListItemViewHolder -> {
                val binding = chatHolder.binding

                binding.chatUI = item

                val isGroup = item.totalParticipants.isPositive()
                val role = item.senderRole

                // Only a guardian in a thread that counts as a group gets the wards suffix; every
                // other case shows just the role label.
                if (isGroup && role == R.string.guardian_participant) {
                    chatHolder.binding.participantTypeText.text = buildString {
                        append(
                            chatHolder.participantTypeLabel(role)
                        )
                        append(" ")
                        append(chatHolder.itemView.resources.getString(R.string.wards_of))

                        val wards = item.wards
                        // Only the first two wards are listed, the rest is shown as a count
                        val wardsList = if (wards.size > 2) {
                            // With wards [A, B, C, D] this gives [A, B, +2], and the default
                            // joinToString separator renders the label as "A, B, +2".
                            wards.subList(0, 2).toMutableList().apply { add("+${wards.size - 2}") }
                        } else {
                            wards
                        }
                        append(" ")

                        append(wardsList.joinToString())
                    }
                } else {
                    // An unknown or null role falls back to the group chat label inside
                    // participantTypeLabel.
                    chatHolder.binding.participantTypeText.text =
                        chatHolder.participantTypeLabel(item.senderRole)
                }

                binding.messageText.apply {
                    text = if (item.lastMessage.isNotEmpty()) {
                        item.lastMessage
                    } else {
                        "${item.sentBy} ${
                            chatHolder.binding.root.context.getString(
                                R.string.sent_an_attachment
                            )
                        }"
                    }

                    // Both typefaces are set so a recycled row never keeps bold text from an
                    // unread thread.
                    setTypeface(if (item.unreadMessages) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
                }
                binding.tvUnreadMessages.visibility = if (item.unreadMessages) View.VISIBLE else View.GONE
                binding.titleText.text = item.title
                binding.timeText.text = item.timeAgo
            }
            is ChatGroupViewHolder -> {
                // Group rows do their own filling and show no participant label.
                chatHolder.bind(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifecycleViewHolder {
        return when (viewType) {
            // Any other view type, including messages_list_item, falls through to the
            // single-thread layout.
            R.layout.messages_list_group_item -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding: ChatGroupItemBinding =
                    ChatGroupItemBinding.inflate(
                        layoutInflater, parent, false
                    )

                binding.viewModel = viewModel

                ChatGroupViewHolder(binding)
            }
            else -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding: ChatListItemBinding =
                    ChatListItemBinding.inflate(
                        layoutInflater, parent, false
                    )

                binding.viewModel = viewModel

                ChatListItemViewHolder(binding)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A missing item and any count up to 2, including zero or negative values, use the
        // single-thread layout; 3 or more participants use the group layout.
        return when (getItem2(position)?.totalParticipants) {
            null -> {
                R.layout.messages_list_item
            }
            in Int.MIN_VALUE..2 -> {
                R.layout.messages_list_item
            }
            else -> {
                R.layout.messages_list_group_item
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = MultiItemDiffCallback(12) as DiffUtil.ItemCallback<ChatUI>
    }
}
