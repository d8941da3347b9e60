package staff

import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import com.branelor.media.staff.ui.StaffFragment
import com.branelor.ruralvista.R

/** The staff screen's search item in its toolbar (`staff_menu`). */
val StaffFragment.searchItem: MenuItem
    get() = binding.toolbar.menu.findItem(R.id.menu_search)

/** The fragment holds its search view once the search item is tapped; before that there is no focus to clear. */
fun SearchView?.clearFocus() {
    this?.clearFocus()
}

/** Typing in the search item's view searches the directory ([StaffSearchListener]). */
fun StaffFragment.listenToSearch() {
    (searchItem.actionView as SearchView).setOnQueryTextListener(StaffSearchListener(this))
}
