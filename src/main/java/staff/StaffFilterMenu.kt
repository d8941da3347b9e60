package staff

import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.ui.observeWithLifecycle
import com.branelor.media.staff.ui.StaffFragment
import com.branelor.ruralvista.R
import documents2.MenuExpandCollapseListener
import kotlinx.coroutines.launch
import school.ListItem

/**
 * The staff screen's filter (C7): the section's filters become the rows of the toolbar's filter item
 * ([StaffFilterLambda] 0); a row picked there is looked up among them ([updateStaffSelection]), applied to the
 * directory's pages ([StaffFilterLambda] 1) and shown on the filter icon ([FilterIconUpdater]). Picking the applied
 * row again lists the whole directory.
 */
fun StaffFragment.listenToFilters() {
    staffViewModel.currentSection.observe(viewLifecycleOwner, Observer { StaffFilterLambda(this, 0)(it) })
    staffViewModel.state.observeWithLifecycle(viewLifecycleOwner) { picked ->
        picked?.let { StaffFilterLambda(this, 1)(it) }
        FilterIconUpdater(this)(picked)
    }
    listenToMenu()
}

/**
 * The toolbar's items: the filter item opens the filters; the search item, expanded, hides the filter item and,
 * collapsed, brings the menu back ([MenuExpandCollapseListener] re-inflates `staff_menu`), whose new items are wired
 * again.
 */
fun StaffFragment.listenToMenu() {
    binding.toolbar.menu.findItem(R.id.menu_filter)?.setOnMenuItemClickListener {
        showFilters()
        true
    }
    val toggles = MenuExpandCollapseListener(this, 1)
    searchItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
        override fun onMenuItemActionExpand(item: MenuItem) = toggles.onMenuItemActionExpand(item)

        override fun onMenuItemActionCollapse(item: MenuItem) = toggles.onMenuItemActionCollapse(item).also {
            listenToSearch()
            listenToMenu()
            FilterIconUpdater(this@listenToMenu)(staffViewModel.state.value)
        }
    })
}

/** The section's filters as a single-choice menu under the toolbar's filter item, the applied one checked. */
fun StaffFragment.showFilters() {
    val anchor = binding.toolbar.findViewById<View?>(R.id.menu_filter) ?: binding.toolbar
    val rows = staffViewModel.pagingEvents.value.orEmpty()
    val applied = staffViewModel.state.value
    PopupMenu(requireContext(), anchor).apply {
        rows.forEachIndexed { position, row ->
            menu.add(Menu.NONE, row.id.toInt(), position, row.name).isChecked = row.id == applied?.id
        }
        menu.setGroupCheckable(Menu.NONE, true, true)
        setOnMenuItemClickListener { item ->
            val row = ListItem(item.title.toString(), item.itemId.toLong())
            if (row.id == applied?.id) {
                staffViewModel.setCurrentSchool(null)
            } else {
                viewLifecycleOwner.lifecycleScope.launch { updateStaffSelection(staffViewModel, row) }
            }
            true
        }
        show()
    }
}
