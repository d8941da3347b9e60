/*
 * Pages the class stream through a PagingDataAdapter and picks each row's layout from the
 * NewsSummaryItem type. onCreateViewHolder inflates that layout with data binding, then wraps it
 * in a TranslatableTextViewHolder with the announcement click handlers or in a plain
 * StreamViewHolder. onBindViewHolder fills the assignment and assessment bindings and flushes
 * every binding at once. updateItem redraws one item after it changed in place. Items count as the
 * same row when their streamId matches and as unchanged when they are equal.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.streams.ui.AnnouncementDetailsAction
import app.ui.binding2.AssessmentItemBinding
import app.ui.binding2.AssignmentItemBinding
import app.ui.binding2.AttachmentItemBinding
import app.ui.viewholders.TranslatableTextViewHolder
import app.ui.viewholders.ViewClickListener
import com.branelor.rooms.streams.ui.StreamsViewModel
import com.branelor.ruralvista.R
import nf.AnnouncementUI
import nf.AssessmentUI
import nf.AssignmentUI
import nf.NewsSummaryItem
import nf.StreamItemType

/**
 * The class stream's pages of posts, each in its kind's card: an announcement (TranslatableTextViewHolder's: tapping it
 * opens its detail, its translate button translates it), an assignment or an assessment, bound to the stream's view model.
 */
class StreamsAdapter(private val viewModel: StreamsViewModel) :
    PagingDataAdapter<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Only keeps the binding; the binding is found again in onBindViewHolder through
     * DataBindingUtil.getBinding.
     */
    class StreamViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /** An announcement card's taps: the card opens its detail, its translate button translates it (or turns it back). */
    private val announcementClicks = object : ViewClickListener {
        /**
         * Tapping the card asks the view model to navigate to the announcement's detail,
         * identified by its id.
         */
        override fun onItemClicked(item: AnnouncementUI) = viewModel.navigate(AnnouncementDetailsAction(item.id))

        override fun onTranslateItem(item: AnnouncementUI) = viewModel.onStreamClicked(item)
    }

    /**
     * peek reads the item without triggering page loads. A null placeholder or an item of any
     * other type gets the announcement layout.
     */
    override fun getItemViewType(position: Int): Int =
        when ((peek(position) as? NewsSummaryItem)?.type) {
            StreamItemType.Assignment -> R.layout.assignment_stream_list_item
            StreamItemType.Assessment -> R.layout.assessment_stream_list_item
            else -> R.layout.announcement_stream_list_item
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is itself a layout resource id, so it is inflated directly.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        // Only an AttachmentItemBinding gets the translatable holder with announcementClicks;
        // every other binding gets a StreamViewHolder.
        return if (binding is AttachmentItemBinding) TranslatableTextViewHolder(announcementClicks, binding) else StreamViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast has no null case, so the item at this position must already be loaded as an
        // AnnouncementUI.
        if (holder is TranslatableTextViewHolder) holder.bind(getItem(position) as AnnouncementUI)
        // The !! relies on every row having been inflated through DataBindingUtil in
        // onCreateViewHolder, which attaches the binding to its root.
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)!!
        when (binding) {
            is AssignmentItemBinding -> {
                binding.setStreamItem(getItem(position) as AssignmentUI)
                // The auth flow's value is read once at bind time; later changes show only when
                // the row is bound again.
                binding.setAttachment(viewModel.authFlow.value)
                binding.setViewModel(viewModel)
            }
            is AssessmentItemBinding -> {
                binding.streamsUiState = getItem(position) as AssessmentUI
                binding.viewModel = viewModel
            }
        }
        // invalidateAll marks every expression dirty, and executePendingBindings applies them now
        // rather than on the next frame, so a recycled row shows its new item before it is drawn.
        binding.invalidateAll()
        binding.executePendingBindings()
    }

    /** Shows [item] again as it now is (its translation toggled). */
    fun updateItem(item: Any) {
        // The lookup uses equals over the loaded snapshot. An item not found gives -1 and nothing
        // is redrawn.
        snapshot().indexOf(item).takeIf { it >= 0 }?.let { notifyItemChanged(it) }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Any>() {
            // Both items are cast to NewsSummaryItem, so every item the pager holds must be one.
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
                (oldItem as NewsSummaryItem).streamId == (newItem as NewsSummaryItem).streamId

            // Contents are compared with the item class's equals, and the lint warning about
            // equals on Any is silenced.
            @Suppress("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
        }
    }
}
