package app.classwork.list

import androidx.paging.PagedList
import app.badges.AssignmentBadge as CountedItems
import com.branelor.classwork.ui.ClassworkListFragment
import com.branelor.ruralvista.R

/**
 * [id] 0 submits a new item list to the adapter, any other value shows the post count.
 */
class ClassworkListFragmentLambda(
    val fragment: ClassworkListFragment,
    val id: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (id) {
            0 -> @Suppress("UNCHECKED_CAST") fragment.adapter.submitList(value as PagedList<Any>)
            else -> {
                val count = (value as CountedItems).count
                fragment.binding.chip.text =
                    fragment.resources.getQuantityString(R.plurals.post_count, count, count)
            }
        }
    }
}
