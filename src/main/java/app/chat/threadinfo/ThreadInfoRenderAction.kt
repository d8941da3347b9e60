/*
 * Copies thread info state into the fragment's views: the translate switch, the member list with a
 * count title, and a chat type subtitle.
 */
package app.chat.threadinfo

import androidx.core.view.isVisible
import com.branelor.chat.ui.threadinfo.ThreadInfoFragment
import com.branelor.ruralvista.R
import app.core.orFalse
import com.branelor.chat.ui.models.RecipientUI
import app.core.orZero

fun ThreadInfoFragment.renderThreadInfo(state: ThreadInfoState) {
    binding!!.mTranslateSwitch.isChecked = state.threadUI?.translateMessages.orFalse()

    val participants = state.participants
    // A null or empty participant list hides the recycler, though an empty list is still
    // submitted.
    binding!!.mMembersRecycler.isVisible = participants?.isNotEmpty().orFalse()
    participants?.let { recipients ->
        @Suppress("UNCHECKED_CAST")
        attachmentAdapter.submitList(recipients as List<RecipientUI>)
        binding!!.mMembersTitle.text =
            requireContext().getString(R.string.thread_participants, recipients.size.orZero())
    }
    binding!!.mMembersSubtitle.text = when {
        // Broadcast is tested first, so a broadcast thread never gets the group label.
        state.threadUI?.threadType == "THREAD_TYPE_BROADCAST" ->
            getString(R.string.broadcast_group)
        state.threadUI?.isGroupChat().orFalse() ->
            getString(R.string.group_chat)
        else -> getString(R.string.single_chat)
    }
}
