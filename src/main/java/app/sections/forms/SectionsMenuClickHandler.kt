/*
 * One listener class serves several menu controls, and the action code fixed at construction picks
 * its behavior. Code 0 opens or closes the organization dropdown and shows or hides its related
 * views together. Code 1 sets a fresh value on the view model's clickEvent, code 2 navigates to
 * the settings graph, and any other code opens the school chooser bottom sheet.
 */
package app.sections.forms

import android.view.View
import app.binding.SchoolsMenuFragmentBinding
import com.branelor.app.main.menu.schools.di.SchoolsMenuBottomSheetDialog
import com.branelor.app.main.menu.sections.SectionsMenuFragment
import com.branelor.ruralvista.R.id as ViewIds

class SectionsMenuClickHandler(
    private val fragment: SectionsMenuFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            // Toggles the organization selector section
            0 -> {
                val binding = fragment.binding as SchoolsMenuFragmentBinding
                // The new state is the inverse of the checkbox, so clicks alternate; the checkbox
                // is the only record of whether the dropdown is open.
                val isShowing = !binding.dropdownIcon.isChecked
                binding.dropdownIcon.isChecked = isShowing
                binding.vDivider.visibility = if (isShowing) View.VISIBLE else View.GONE
                binding.rvMediaMenuOrganizationSelector.visibility = if (isShowing) View.VISIBLE else View.GONE
                binding.vDivider2.visibility = if (isShowing) View.VISIBLE else View.GONE
                binding.tvAllOrganizations.visibility = if (isShowing) View.VISIBLE else View.GONE
                // The unsubscribe row needs both an open dropdown and canUnsubscribe, which
                // SectionsMenuStateHandler recomputes when the selected school changes.
                binding.llUnsubscribeOrganizations.visibility = if (fragment.canUnsubscribe && isShowing) View.VISIBLE else View.GONE
            }
            1 -> {
                // A new object on each click, so every click sets a distinct value.
                fragment.viewModel.clickEvent.value = Any()
            }
            2 -> {
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(ViewIds.settings_nav_graph, null, null, null)
            }
            else -> {
                val chooser = SchoolsMenuBottomSheetDialog()
                chooser.show(
                    fragment.parentFragmentManager,
                    SchoolsMenuBottomSheetDialog::class.simpleName
                )
            }
        }
    }
}
