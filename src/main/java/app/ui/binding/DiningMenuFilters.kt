package app.ui.binding

import android.view.Menu
import app.sytalix.ui.FunctionObserverAdapter
import com.branelor.media.dining.ui.DiningFragment
import com.branelor.ruralvista.R

/*
 * The dining screen's menus (its section's filters) in its toolbar: the observer's section case (0) takes the current
 * section's filters as the menu items, its selected-filter case (1) loads the picked menu and marks the filter item.
 * The filter item's sub-menu lists the menus, each under its filter's id, which the screen's own menu-item listener
 * selects (DiningViewModel.selectItem).
 */
fun DiningFragment.observeMenus() {
    val diningViewModel = getDiningViewModel()
    diningViewModel.currentSection.observe(viewLifecycleOwner, FunctionObserverAdapter(3, DiningFragmentObserver(this, 0)))
    diningViewModel.getMenuItems().observe(viewLifecycleOwner) { filters ->
        val menus = binding.toolbar.menu.findItem(R.id.menu_filter).subMenu!!
        menus.clear()
        filters.sortedBy { it.position }.forEach { menus.add(Menu.NONE, it.id.toInt(), it.position, it.name) }
    }
    diningViewModel.selectedItem.observe(viewLifecycleOwner, FunctionObserverAdapter(3, DiningFragmentObserver(this, 1)))
}
