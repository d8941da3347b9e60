package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.findNavController
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.streams.ui.AnnouncementDetailsAction
import app.ui.binding2.AssessmentItemBinding
import app.ui.binding2.AssignmentItemBinding
import app.ui.binding2.AttachmentItemBinding
import com.branelor.rooms.streams.ui.StreamsViewModel
import com.branelor.ruralvista.R
import nf.AnnouncementUI
import nf.AssessmentUI
import nf.AssignmentUI
import nf.NewsSummaryItem
import nf.StreamItemType

/**
 * The class stream's pages of posts, each in its kind's card: an announcement (tapping it opens its detail), an
 * assignment or an assessment, bound to the stream's view model.
 */
class StreamsAdapter(private val viewModel: StreamsViewModel) :
    PagingDataAdapter<Any, StreamsAdapter.StreamViewHolder>(DIFF_CALLBACK) {

    class StreamViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int =
        when ((peek(position) as? NewsSummaryItem)?.type) {
            StreamItemType.Assignment -> R.layout.assignment_stream_list_item
            StreamItemType.Assessment -> R.layout.assessment_stream_list_item
            else -> R.layout.announcement_stream_list_item
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StreamViewHolder =
        StreamViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun onBindViewHolder(holder: StreamViewHolder, position: Int) {
        when (val binding = holder.binding) {
            is AttachmentItemBinding -> {
                val announcement = getItem(position) as AnnouncementUI
                binding.item = announcement
                binding.root.setOnClickListener { view ->
                    view.findNavController().navigate(AnnouncementDetailsAction(announcement.id))
                }
            }
            is AssignmentItemBinding -> {
                binding.setStreamItem(getItem(position) as AssignmentUI)
                binding.setAttachment(viewModel.authFlow.value)
                binding.setViewModel(viewModel)
            }
            is AssessmentItemBinding -> {
                binding.streamsUiState = getItem(position) as AssessmentUI
                binding.viewModel = viewModel
            }
        }
        holder.binding.invalidateAll()
        holder.binding.executePendingBindings()
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
                (oldItem as NewsSummaryItem).streamId == (newItem as NewsSummaryItem).streamId

            @Suppress("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
        }
    }
}
