package com.branelor.media.staff.ui

import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import app.di.BackendRule
import app.di.Screens
import app.di.Screens.openSection
import app.staff.databinding.StaffItemBinding
import com.branelor.ruralvista.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu
import java.util.concurrent.TimeUnit

/** C7 from the app's start: the default school's staff section opens on the staff screen, which lists the section's directory from the backend. */
@RunWith(RobolectricTestRunner::class)
class StaffFragmentTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theStaffScreenListsTheSectionsDirectory() {
        val activity = Screens.start()
        activity.openSection("Lincoln Elementary", "Staff")
        val screen = Screens.shown<StaffFragment>(activity) { it.binding.staffList.childCount >= 4 }

        assertEquals(R.id.staffFragment, activity.navController.currentDestination?.id)
        val list = screen.binding.staffList
        val shown = (0 until list.childCount).map { DataBindingUtil.getBinding<StaffItemBinding>(list.getChildAt(it))!! }
        assertEquals(listOf("Okafor", "Patel", "Reyes", "Torres"), shown.map { it.lastNameText.text.toString() })
        assertEquals("Sam", shown[1].firstNameText.text.toString())
    }

    /** C7's search: typing two or more letters in the toolbar's search lists, once typing pauses (800 ms), only the members the backend finds. */
    @Test
    fun typingInTheSearchListsOnlyTheMatchingMembers() {
        val activity = Screens.start()
        activity.openSection("Lincoln Elementary", "Staff")
        val screen = Screens.shown<StaffFragment>(activity) { it.binding.staffList.childCount >= 4 }

        val search = screen.binding.toolbar.menu.findItem(R.id.menu_search)
        search.expandActionView()
        (search.actionView as SearchView).setQuery("pat", false)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        Screens.await { screen.binding.staffList.childCount == 1 }

        val shown = DataBindingUtil.getBinding<StaffItemBinding>(screen.binding.staffList.getChildAt(0))!!
        assertEquals("Patel", shown.lastNameText.text.toString())
        assertEquals(1, screen.binding.staffList.childCount)

        // Closing the search brings the filter item back and lists the whole directory again.
        assertNull(screen.binding.toolbar.menu.findItem(R.id.menu_filter))
        search.collapseActionView()
        Screens.await { screen.binding.staffList.childCount == 4 }
        assertNotNull(screen.binding.toolbar.menu.findItem(R.id.menu_filter))
    }

    /** C7's filter: the toolbar's filter item offers the section's filters; the one picked lists only its members. */
    @Test
    fun aPickedFilterListsOnlyItsMembers() {
        val activity = Screens.start()
        activity.openSection("Lincoln Elementary", "Staff")
        val screen = Screens.shown<StaffFragment>(activity) { it.binding.staffList.childCount >= 4 }

        screen.binding.toolbar.menu.performIdentifierAction(R.id.menu_filter, 0)
        val filters = ShadowPopupMenu.getLatestPopupMenu().menu
        val offered = (0 until filters.size()).map { filters.getItem(it) }
        assertEquals(setOf("Office", "Teaching"), offered.map { it.title.toString() }.toSet())
        filters.performIdentifierAction(offered.first { it.title == "Office" }.itemId, 0)
        Screens.await { screen.binding.staffList.childCount == 2 }

        val list = screen.binding.staffList
        val shown = (0 until list.childCount).map { DataBindingUtil.getBinding<StaffItemBinding>(list.getChildAt(it))!!.lastNameText.text.toString() }
        assertEquals(listOf("Okafor", "Reyes"), shown)
    }
}
