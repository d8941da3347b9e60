/*
 * Shows the features-state text while classSection emits a value for which isPositive holds, and
 * hides it for other values.
 */
package app.velvorio

import android.view.View
import com.branelor.classsectionmenu.VelvoRioFragment
import app.core.isPositive
import app.database.queries.FlowUtils.collectFlow

internal suspend fun VelvoRioFragment.classSectionObserver() {
   collectFlow(viewModel.classSection) {
       if (it.isPositive()) {
           binding.tvVelvoRioFeaturesState.visibility = View.VISIBLE
           // The emitted value is used directly as a string resource id.
           binding.tvVelvoRioFeaturesState.text = resources.getText(it)
       } else {
           binding.tvVelvoRioFeaturesState.visibility = View.GONE
       }
   }
}
