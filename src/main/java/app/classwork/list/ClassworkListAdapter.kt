/*
 * Pages a mixed list of assignment and assessment items into a RecyclerView. getItemViewType picks
 * a layout id per item, and onCreateViewHolder turns that id into the matching holder class.
 * onBindViewHolder then casts the item to the model type that holder expects. Every binding it
 * inflates shares the adapter's view model.
 */
package app.classwork.list

import android.view.LayoutInflater
import android.view.ViewGroup
import app.classwork.binding.AssessmentItemBinding
import app.classwork.binding.AssignmentItemBinding
import androidx.paging.PagedListAdapter
import app.list.LifecycleViewHolder
import app.main.menu.MultiItemDiffCallback
import app.model.AssessmentUI
import app.model.AssignmentUI
import app.model.Labeled
import com.branelor.classwork.ui.ClassworkListViewModel
import com.branelor.ruralvista.R

class ClassworkListAdapter(
    val viewModel: ClassworkListViewModel
) : PagedListAdapter<Any, LifecycleViewHolder>(DIFF_CALLBACK) {
    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder can compare it
     * straight against R.layout.assessment_list_item; an item of any other class gets the
     * assignment layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is AssignmentUI -> R.layout.assignment_list_item
            is AssessmentUI -> R.layout.assessment_list_item
            else -> R.layout.assignment_list_item
        }
    }

    override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int) {
        val item = getItem(position)

        // With placeholders enabled, PagedListAdapter returns null for positions not loaded yet,
        // and the holder is then left as it is.
        item ?: return

        // The holder class was chosen from this position's view type, so each branch casts the
        // item to the model type that view type stands for.
        when (holder) {
            is ExpandableAttachmentViewHolder -> holder.bind(item as AssignmentUI)
            is ExpandableItemHolder -> holder.bind(item as AssessmentUI)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifecycleViewHolder {

        return if (viewType == R.layout.assessment_list_item) {
            ExpandableItemHolder(
                binding = AssessmentItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ).apply {
                    viewModel = this@ClassworkListAdapter.viewModel
                }
            )
        } else {
            ExpandableAttachmentViewHolder(
                binding = AssignmentItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ).apply {
                    viewModel = this@ClassworkListAdapter.viewModel
                }
            )
        }
    }

    companion object {
        /**
         * JvmField exposes the callback as a plain static field; the one instance serves every
         * adapter through the superclass constructor.
         */
        @JvmField
        val DIFF_CALLBACK = MultiItemDiffCallback(19)
    }
}
