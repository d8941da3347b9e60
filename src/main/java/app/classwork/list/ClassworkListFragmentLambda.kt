package app.classwork.list

import app.counts.CountedItems
import app.session2.ItemList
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
            0 -> fragment.adapter.submitList(value as ItemList)
            else -> {
                val count = (value as CountedItems).count
                fragment.binding.tvPostCount.text =
                    fragment.resources.getQuantityString(R.plurals.post_count, count, count)
            }
        }
    }
}
