package app.velvorio

import android.view.View
import com.branelor.classsectionmenu.VelvoRioFragment
import utils.collectFlow

internal suspend fun VelvoRioFragment.selectClassBadgeObserver() {
    collectFlow(viewModel.artificialIntelligenceBadge) {
        binding.vVelvoRioSelectClassDropdownBadge.visibility = if (it) View.VISIBLE else View.GONE
    }
}
