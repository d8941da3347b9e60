/*
 * A single click listener whose action depends on type. Type 0 toggles the class dropdown to the
 * opposite of its icon's checked state. Type 1 reselects the repository's current tab and hides
 * all flags. Any other value navigates to the settings graph, using options built by
 * VelvoRioCallbackLambda type 2.
 */
package app.velvorio

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.branelor.classsectionmenu.VelvoRioFragment
import com.branelor.ruralvista.R
import kotlinx.coroutines.launch

class VelvoRioClickListener(
    private val fragment: VelvoRioFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                fragment.updateClassSelection(!fragment.binding.cbVelvoRioSelectClassDropdownIcon.isChecked)
            }
            1 -> {
                val viewModel = fragment.viewModel
                val classesRepository = viewModel.classesRepository
                val selectedTab = classesRepository.currentTab
                // With no current tab nothing is reselected, but the flags are still hidden.
                if (selectedTab != null) {
                    classesRepository.selectTab(selectedTab)
                }
                viewModel.viewModelScope.launch {
                    viewModel.hideAllFlags()
                }
            }
            else -> { 
                fragment.findNavController().navigate(R.id.settings_nav_graph, null, navOptions(VelvoRioCallbackLambda(fragment, 2))) 
            }
        }
    }
}
