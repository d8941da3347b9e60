/*
 * Shows the user's schools as a list and marks the one selected in the sections view model.
 * Tapping a row switches school through the schools view model. Rows are diffed with
 * MultiItemDiffCallback type 0, and each holder keeps a link back to this adapter for its click
 * handling.
 */
package app.main.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.list.LifecycleListAdapter
import app.list.LifecycleViewHolder
import app.school.model.School
import app.binding.ItemMediaOrganizationBinding
import com.branelor.app.main.menu.schools.SchoolsMenuViewModel
import com.branelor.app.main.menu.sections.SectionsMenuViewModel
import com.branelor.ruralvista.R

class MyOrganizationsAdapter(
    val viewModel: SectionsMenuViewModel,
    val organizationViewModel: SchoolsMenuViewModel
) : LifecycleListAdapter(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = MultiItemDiffCallback(0)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val castHolder = holder as OrganizationViewHolder
        val item = getItem(position) as School

        val binding = castHolder.binding
        binding.mediaOrganizationText.contentDescription = item.name
        binding.mediaOrganizationText.text = item.name

        // Selection is matched by school name, not id, so two schools with the same name both show
        // the icon. INVISIBLE keeps the icon's space so the text does not shift.
        val selectedOrganizationVisibility = if (item.name == castHolder.adapter.viewModel.selectedSchool.value?.name) View.VISIBLE else View.INVISIBLE
        binding.selectedOrgIcon.visibility = selectedOrganizationVisibility

        // The change is reported first, then the reload runs with the same item's id.
        binding.organizationRoot.setOnClickListener {
            castHolder.adapter.organizationViewModel.handleOnSchoolChanged(item)
            castHolder.adapter.organizationViewModel.handleOnSchoolReloaded(item.id)
        }
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): LifecycleViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = DataBindingUtil.inflate<ItemMediaOrganizationBinding>(LayoutInflater.from(parent.context), R.layout.my_organizations_menu_item, parent, false)
        return OrganizationViewHolder(this, binding)
    }
}
