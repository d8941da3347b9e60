/*
 * Row holder pairing a school menu item binding with its SchoolsAdapter, which the row click
 * dispatcher receives.
 */
package app.main.menu

import app.list.LifecycleViewHolder
import app.binding.SchoolsMenuItemBinding

class SchoolViewHolder(
    val adapter: SchoolsAdapter,
    val binding: SchoolsMenuItemBinding
) : LifecycleViewHolder(binding){
    companion object{
        const val VIEW_TYPE = 0
    }
}
