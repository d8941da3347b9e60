/*
 * Holds the row binding used in single-choice mode and binds a list item into it.
 */
package app.binding2

import app.list.LifecycleViewHolder
import app.model.ListItem
import app.ui.search.CheckBoxItemBinding

class SelectionRadioViewHolder(val binding: CheckBoxItemBinding) :
    LifecycleViewHolder(binding) {

        fun bind(item: ListItem) {
        binding.setItem(item)
    }
}
