/*
 * Shows schools as menu rows. createHolder inflates each row with data binding and gives it the
 * shared view model. onBindViewHolder fills in the logo, name, favourite marker and click handling
 * from each School. A row's name is drawn bold when its id matches the view model's
 * selectedSchoolId, read once at bind time, so the bold state changes only when the row is
 * rebound. Diffing goes through a shared MultiItemDiffCallback.
 */
package app.main.menu

import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.list.LifecycleListAdapter
import app.list.LifecycleViewHolder
import app.school.model.School
import app.binding.SchoolsMenuItemBinding
import com.branelor.app.main.menu.schools.SchoolsMenuViewModel
import com.branelor.ruralvista.R
import adapters.ViewBindingAdapters
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SchoolsAdapter(
    val viewModel: SchoolsMenuViewModel,
    val dialog: BottomSheetDialogFragment,
) : LifecycleListAdapter(DIFF_CALLBACK) {

    override fun createHolder(parent: ViewGroup, viewType: Int): LifecycleViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = DataBindingUtil.inflate<SchoolsMenuItemBinding>(
            inflater,
            R.layout.schools_menu_item,
            parent,
            false
        ).apply {
            // Set at inflation so binding expressions have the view model before the first bind;
            // onBindViewHolder sets it again.
            this.viewModel = this@SchoolsAdapter.viewModel
        }
        return SchoolViewHolder(this, view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as SchoolViewHolder
        // Assumes every list item is a School; any other item throws ClassCastException.
        val item = getItem(position) as School
        with(holder.binding){
            school = item
            viewModel = this@SchoolsAdapter.viewModel
            with(holder.binding.avatarImage) {
                ViewBindingAdapters.loadLogo(this, item.logoUrl)
            }
            with(holder.binding.nameText) {
                text = item.name
                contentDescription = item.name
                val selectedSchoolId = this@SchoolsAdapter.viewModel.selectedSchoolId.value
                // A null selected id leaves every row plain; with id 7 selected, only the row
                // whose id is 7 turns bold.
                val isSelected = selectedSchoolId?.let { id ->
                    item.id == id
                } ?: false
                ViewBindingAdapters.setSelectedBold(this, isSelected)
            }
            with(holder.binding.favoriteImage) {
                // isVisible false makes the marker GONE for schools that are not favourites.
                this.isVisible = item.isFavourite
            }
            with(holder.binding.root) {
                // A new dispatcher on each bind replaces the old one, so a recycled row acts on
                // the school it now shows.
                setOnClickListener(ViewClickDispatcher(1, holder.adapter, item))
            }

        }
    }

    companion object {
        val DIFF_CALLBACK = MultiItemDiffCallback(1)
    }
}
