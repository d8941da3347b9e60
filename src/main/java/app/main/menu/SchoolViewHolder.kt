package app.main.menu

import app.list.LifecycleViewHolder
import com.branelor.app.databinding.SchoolsMenuItemBinding

class SchoolViewHolder(
    val adapter: SchoolsAdapter,
    val binding: SchoolsMenuItemBinding
) : LifecycleViewHolder(binding){
    companion object{
        const val VIEW_TYPE = 0
    }
}
