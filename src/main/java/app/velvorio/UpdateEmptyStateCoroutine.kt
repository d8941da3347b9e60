/*
 * Applies each selected-class list to the fragment: submits it to wardSelectorAdapter, then shows
 * only the empty-classes message when the list is empty, or the dropdown wrapper, feature title
 * and feature list otherwise. Here AssignmentDetails is an alias for ItemMenuClassUI.
 */
package app.velvorio

import android.view.View
import app.ui.menu.ItemMenuClassUI as AssignmentDetails
import com.branelor.classsectionmenu.VelvoRioFragment

class UpdateEmptyStateCoroutine(private val fragment: VelvoRioFragment) : suspend (List<AssignmentDetails>) -> Unit {

    override suspend fun invoke(value: List<AssignmentDetails>) {
        with(fragment) {
            wardSelectorAdapter.submitList(value)
            val isEmpty = value.isEmpty()
            // GONE rather than INVISIBLE, so hidden views free their layout space.
            fragment.binding.tvVelvoRioEmptyClasses.visibility = if (isEmpty) View.VISIBLE else View.GONE
            fragment.binding.clSelectClassWrapper.visibility = if (isEmpty) View.GONE else View.VISIBLE
            fragment.binding.tvFeatureTitle.visibility = if (isEmpty) View.GONE else View.VISIBLE
            fragment.binding.rvVelvoRioClassFeatureSelector.visibility = if (isEmpty) View.GONE else View.VISIBLE
        }
    }
}
