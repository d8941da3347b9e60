/*
 * Shows each emitted ward list in the feature selector adapter and scrolls the wards RecyclerView
 * to the selected entry.
 */
package app.velvorio

import com.branelor.classsectionmenu.VelvoRioFragment
import app.ui.menu.ItemMenuWardUI

class SubmitWardListCoroutine(private val fragment: VelvoRioFragment) : suspend (List<ItemMenuWardUI>) -> Unit {

    override suspend fun invoke(value: List<ItemMenuWardUI>) {
        fragment.featureSelectorAdapter.submitList(value)
        // indexOfFirst yields -1 when no item is selected, and that value is passed on to
        // scrollToPosition as is.
        fragment.binding.rvVelvoRioWardsSelector.scrollToPosition(value.indexOfFirst { it.isSelected })
    }
}
