/*
 * Holds a header row's binding and binds a list item into it.
 */
package app.binding2

import app.list.LifecycleViewHolder
import app.model.ListItem
import app.ui.search.ListItemBinding

class SelectionHeaderViewHolder(val binding: ListItemBinding) : LifecycleViewHolder(binding) {

    fun bind(item: ListItem) {
        binding.setItem(item)
    }
}
