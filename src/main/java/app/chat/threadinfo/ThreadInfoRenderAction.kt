package app.chat.threadinfo

import androidx.core.view.isVisible
import com.branelor.chat.ui.threadinfo.ThreadInfoFragment
import com.branelor.ruralvista.R
import core.orFalse
import app.core.orZero

fun ThreadInfoFragment.renderThreadInfo(state: ThreadInfoState) {
    binding!!.mTranslateSwitch.isChecked = state.threadUI?.translateMessages.orFalse()

    val participants = state.participants
    binding!!.rvMembers.isVisible = participants?.isNotEmpty().orFalse()
    participants?.let { recipients ->
        attachmentAdapter.submitList(recipients)
        binding!!.mMembersTitle.text =
            requireContext().getString(R.string.thread_participants, recipients.size.orZero())
    }
    binding!!.mMembersSubtitle.text = when {
        state.threadUI?.threadType == "THREAD_TYPE_BROADCAST" ->
            getString(R.string.broadcast_group)
        state.threadUI?.isGroupChat.orFalse() ->
            getString(R.string.group_chat)
        else -> getString(R.string.single_chat)
    }
}
