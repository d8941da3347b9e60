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
import com.google.android.gms.internal.measurement.n3_2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SchoolsAdapter(
    val viewModel: SchoolsMenuViewModel,
    val dialog: BottomSheetDialogFragment,
) : LifecycleListAdapter<School, SchoolViewHolder>(DIFF_CALLBACK) {

    override fun createHolder(parent: RecyclerView, viewType: Int): LifecycleViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = DataBindingUtil.inflate<SchoolsMenuItemBinding>(
            inflater,
            R.layout.schools_menu_item,
            parent,
            false
        ).apply {
            this.viewModel = this@SchoolsAdapter.viewModel
        }
        return SchoolViewHolder(this, view)
    }

    override fun onBindViewHolder(holder: SchoolViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding){
            schoolItem = item
            viewModel = this@SchoolsAdapter.viewModel
            with(holder.binding.ivSchoolAvatar) {
                n3_2.J(this, item.logoUrl)
            }
            with(holder.binding.nameText) {
                text = item.name
                contentDescription = item.name
                val selectedSchoolId = this@SchoolsAdapter.viewModel.selectedSchoolId.value
                val isSelected = selectedSchoolId?.let { id ->
                    item.id == id
                } ?: false
                n3_2.E(this, isSelected)
            }
            with(holder.binding.ivFavOrg) {
                this.isVisible = item.isFavourite
            }
            with(holder.binding.root) {
                setOnClickListener(SchoolClickListener(1, holder.adapter, item))
            }

        }
    }

    companion object {
        val DIFF_CALLBACK = MultiItemDiffCallback(1)
    }
}
