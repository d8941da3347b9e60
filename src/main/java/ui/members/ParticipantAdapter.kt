/*
 * Lists thread participants through a ListAdapter that diffs them with MultiItemDiffCallback(8).
 * onCreateViewHolder inflates the seen/sent item layout and wraps it in a ReceiptViewHolder. It
 * sets the details view model and the sent flag once per holder, so onBindViewHolder only has to
 * set the participant and the full-name subtitle.
 */
package ui.members

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.databinding2.MessageInfoItemBindingImpl
import androidx.recyclerview.widget.RecyclerView
import app.chat.thread.Participant
import app.databinding2.MessageThreadDetailsBinding
import app.main.menu.MultiItemDiffCallback
import com.branelor.chat.ui.messageinfo.MessagesThreadDetailsViewModel
import com.branelor.ruralvista.R

class ParticipantAdapter(
    private val viewModel: MessagesThreadDetailsViewModel,
    private val isSeenVisible: Boolean
) : ListAdapter<Participant, RecyclerView.ViewHolder>(PARTICIPANT_DIFF) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val participant: Participant = getItem(position)
        (holder as ReceiptViewHolder).binding.apply {
            recipient = participant
        }
        with(holder) {
            // The subtitle joins first and last name with one space, so first name "A" and last
            // name "B" give "A B".
            binding.subtitleText.text = "${participant.firstName} ${participant.lastName}"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: MessageThreadDetailsBinding = MessageInfoItemBindingImpl.inflate(
            LayoutInflater.from(parent.context),
            R.layout.seen_sent_message_item,
            parent,
            false
        )
        return ReceiptViewHolder(binding).also { holder ->
            holder.binding.apply {
                this.viewModel = this@ParticipantAdapter.viewModel
                // isSeenVisible is fixed for the adapter's lifetime, so every row gets the same
                // sent flag.
                setIsSent(isSeenVisible)
            }
        }
    }

    companion object {
        /**
         * The cast to ItemCallback<Participant> is unchecked.
         */
        private val PARTICIPANT_DIFF = MultiItemDiffCallback(8) as DiffUtil.ItemCallback<Participant>
    }
}
