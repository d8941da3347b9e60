/*
 * Reacts when a search menu item expands and collapses. Type 0 serves DocumentsFragment and any
 * other type serves StaffFragment, with owner cast unchecked to the matching fragment. Both
 * callbacks return true, so the expand or collapse goes ahead.
 */
package documents2

import android.view.MenuItem
import com.branelor.core.ui.BaseFragmentVM
import com.branelor.materials.documents.ui.DocumentsFragment
import com.branelor.media.staff.ui.StaffFragment
import com.branelor.ruralvista.R

class MenuExpandCollapseListener(private val owner: BaseFragmentVM<*>, private val type: Int) :
    MenuItem.OnActionExpandListener {
    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
        when (type) {
            0 -> Unit
            else -> {
                owner as StaffFragment
                with(owner.binding.toolbar) {
                    menu.removeItem(R.id.menu_filter)
                }
            }
        }
        return true
    }

    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        when (type) {
            0 -> {
                owner as DocumentsFragment
                // Documents are refreshed with fromCollapseSearch set, marking that the refresh
                // comes from closing the search.
                owner.documentsViewModel.refreshDocuments(fromCollapseSearch = true)
            }

            else -> {
                owner as StaffFragment
                // Clearing and reinflating staff_menu brings back the filter item that was removed
                // on expand.
                owner.binding.toolbar.menu.clear()
                owner.binding.toolbar.inflateMenu(R.menu.staff_menu)
                if (owner.searchQuery.isNotEmpty()) {
                    owner.adapter.resetSearch()
                }
            }
        }
        return true
    }
}
