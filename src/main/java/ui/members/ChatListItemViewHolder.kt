/*
 * Turns a sender role, given as a string resource id, into a row label. Any of the three known
 * participant ids is resolved as it stands, while null or any other id yields the group chat
 * label.
 */
package ui.members

import app.databinding2.ChatListItemBinding
import app.list.LifecycleViewHolder
import com.branelor.ruralvista.R

class ChatListItemViewHolder(val binding: ChatListItemBinding) : LifecycleViewHolder(binding) {
    fun participantTypeLabel(role: Int?): String {
        val resources = itemView.resources
        return if (role == null || role !in listOf(
                R.string.staff_participant,
                R.string.student_participant,
                R.string.guardian_participant,
            )
        ) {
            resources.getString(R.string.group_chat)
        } else {
            resources.getString(role)
        }
    }
}
