/*
 * Shows paged staff members. Each row is bound through data binding to the member, its position
 * and the shared view model. The view model is also where the search query can be cleared.
 */
package staff

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import app.staff.databinding.StaffItemBinding as StaffListItemBinding
import com.branelor.media.staff.ui.StaffViewModel
import com.branelor.media.staff.ui.model.StaffMemberUI
import com.branelor.ruralvista.R
import news.ui.NewsDiffCallback

class StaffListAdapter(
    private val viewModel: StaffViewModel
) : PagingDataAdapter<StaffMemberUI, StaffViewHolder>(DIFF_CALLBACK) {

    /** The search closed on a typed query: the list shows the whole directory again. */
    fun resetSearch() {
        viewModel.setSearchQuery("")
    }

    /**
     * All rows share one layout, so its resource id works as the single view type.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.staff_list_item
    }

    override fun onBindViewHolder(holder: StaffViewHolder, position: Int) {
        // While paging loads, getItem can return a placeholder null. Such rows are left unbound.
        getItem(position)?.let {
            holder.binding.stateVersion = position
            holder.binding.staffMember = it
            holder.binding.viewModel = viewModel
            // This binds right away rather than on the next frame, so a recycled row never briefly
            // shows the previous member.
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StaffViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = StaffListItemBinding.inflate(inflater, parent, false)
        return StaffViewHolder(binding)
    }

    companion object {
        /**
         * A shared diff callback is cast to this adapter's item type so the paging adapter can
         * compare staff items.
         */
        val DIFF_CALLBACK = NewsDiffCallback(3) as androidx.recyclerview.widget.DiffUtil.ItemCallback<StaffMemberUI>
    }
}
