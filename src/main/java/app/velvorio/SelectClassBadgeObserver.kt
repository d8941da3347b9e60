/*
 * Shows the select-class dropdown badge while artificialIntelligenceBadge emits true, and sets it
 * to GONE when it emits false.
 */
package app.velvorio

import android.view.View
import com.branelor.classsectionmenu.VelvoRioFragment
import app.database.queries.FlowUtils.collectFlow

internal suspend fun VelvoRioFragment.selectClassBadgeObserver() {
    collectFlow(viewModel.artificialIntelligenceBadge) {
        binding.vVelvoRioSelectClassDropdownBadge.visibility = if (it) View.VISIBLE else View.GONE
    }
}
