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
                fragment.updateClassSelection(!fragment.binding.cbVelvoRioClassSelector.isChecked)
            }
            1 -> {
                val viewModel = fragment.viewModel
                val classesRepository = viewModel.classesRepository
                val selectedTab = classesRepository.selectedTab
                if (selectedTab != null) {
                    classesRepository.refreshSelectedTab(selectedTab)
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
