/*
 * Diffs the adapter's current items against a new list. Items match by full equality of title and
 * tag, contents match by tag alone, and a null old list counts as empty.
 */
package breadcrumbs

import androidx.recyclerview.widget.DiffUtil
import app.core.orZero

class BreadCrumbDiffCallback(val adapter: BreadCrumbAdapter, val newList: List<BreadCrumb>) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        adapter.items?.get(oldItemPosition) == newList[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        adapter.items?.get(oldItemPosition)?.tag == newList[newItemPosition].tag

    override fun getNewListSize(): Int = newList.size

    override fun getOldListSize(): Int = adapter.items?.size.orZero()
}
