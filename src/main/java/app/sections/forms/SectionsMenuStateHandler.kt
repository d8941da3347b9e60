/*
 * Handles two observed values for the sections menu, and the kind code fixed at construction picks
 * which. Kind 0 takes a newly selected School: it writes the name into two labels, recomputes
 * canUnsubscribe and launches onSchoolChanged, which refreshes the sections adapter. Any other
 * kind takes the organizations list: it shows or hides the header views, adds top margin to the
 * title when the list is empty, and submits only favourite schools to organizationAdapter.
 */
package app.sections.forms

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.binding.SchoolsMenuFragmentBinding
import app.core.isNotEmptyList
import app.school.model.School
import app.ui.dpToPx
import com.branelor.app.main.menu.sections.SectionsMenuFragment
import kotlinx.coroutines.launch

class SectionsMenuStateHandler(
    private val fragment: SectionsMenuFragment,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(item: Any?) {
        when (kind) {
            // Selected school changed
            0 -> {
                val school = item as School
                val binding = fragment.binding as SchoolsMenuFragmentBinding
                binding.organizationTitleText.text = school.name
                binding.unsubscribeText.text = school.name
                val schools = fragment.schoolsViewModel.value
                    .schools
                    .value
                // Matched by name, not by identity; the flag is true only when a same-named school
                // exists that is not a favourite, and a null list gives false.
                fragment.canUnsubscribe = schools != null &&
                    schools.any { it.name == school.name && !it.isFavourite }
                // Runs in the view lifecycle scope, so the refresh is cancelled if the fragment's
                // view is destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    onSchoolChanged(fragment)
                }
            }
            // Organizations list updated
            else -> {
                // An unchecked cast that accepts null; orEmpty below turns a null list into no
                // items.
                val schools = item as List<School>?
                val binding = fragment.binding as SchoolsMenuFragmentBinding
                val hasOrgs = schools.isNotEmptyList()
                binding.tvMyOrganizationsTitle.visibility =
                    if (hasOrgs) View.VISIBLE else View.GONE
                binding.clSelectClassWrapper.visibility =
                    if (!hasOrgs) View.GONE else View.VISIBLE
                // Only the empty case writes this margin; a non-empty list leaves the title's
                // margin as it already is.
                if (!schools.isNotEmptyList()) {
                    val title = binding.tvMediaMenuMenuTitle
                    val params = title.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = dpToPx(24)
                    title.layoutParams = params
                }
                fragment.organizationAdapter.submitList(
                    schools.orEmpty().filter { it.isFavourite }
                )
            }
        }
    }
}
