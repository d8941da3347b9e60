/*
 * Shows schools as checkbox rows. onCreateViewHolder inflates the subscribe item layout with the
 * shared view model. onBindViewHolder binds the school and logo and attaches a change listener and
 * a click dispatcher to the checkbox. Both handlers get the holder and the school, and the change
 * listener reaches the view model's favourites through the holder's binding.
 */
package app.main.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.school.model.School
import app.binding.SchoolsMenuCheckItemBinding
import com.branelor.app.main.menu.schools.SchoolsMenuViewModel
import adapters.ViewBindingAdapters
import androidx.databinding.DataBindingUtil
import com.branelor.ruralvista.R

class SubscribeAdapter(
    val viewModel: SchoolsMenuViewModel,
) : ListAdapter<Any, SubscribeViewHolder>(DIFF_CALLBACK) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscribeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = DataBindingUtil.inflate<SchoolsMenuCheckItemBinding>(
            inflater,
            R.layout.schools_menu_subscribe_item,
            parent,
            false
        ).apply {
            this.viewModel = this@SubscribeAdapter.viewModel
        }
        return SubscribeViewHolder(view)
    }

    override fun onBindViewHolder(holder: SubscribeViewHolder, position: Int) {
        // Assumes every list item is a School; any other item throws ClassCastException.
        val item = getItem(position) as School
        with(holder.binding){
            schoolItem = item

            with(holder.binding.avatarImage) {
                ViewBindingAdapters.loadLogo(this, item.logoUrl)
            }

            with(holder.binding.checkBox) {
                // Both listeners are replaced on each bind, so a recycled row's checkbox never
                // acts on a school it showed before.
                setOnCheckedChangeListener(SchoolCheckChangeListener(0, holder, item))
                setOnClickListener(ViewClickDispatcher(2, holder, item))
            }

        }
    }

    companion object {
        val DIFF_CALLBACK = MultiItemDiffCallback(2)
    }
}
