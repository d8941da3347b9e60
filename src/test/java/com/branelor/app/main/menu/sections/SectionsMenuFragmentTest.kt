/*
 * Drives the started app through its sections menu. Each test waits for the home screen, opens the
 * menu from the activity, and waits on the menu fragment until its list or header has filled. It
 * then taps a row or the school dropdown and checks the screen the navigation controller shows or
 * the rows listed. The Screens helpers do the waiting and tapping on predicates over the shown
 * views.
 */
package com.branelor.app.main.menu.sections

import app.di.Screens.openMenu
import android.widget.TextView
import app.di.BackendRule
import app.di.Screens
import app.school.model.FeedType
import com.branelor.app.home.ui.HomeFragment
import com.branelor.media.sytalix.details.FormV2DetailsFragment
import com.branelor.media.staff.ui.StaffFragment
import com.branelor.ruralvista.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.core.view.isVisible
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** C20 / A4 from the app's start: a section picked in the sections menu opens its screen, a menu form its details. */
@RunWith(RobolectricTestRunner::class)
class SectionsMenuFragmentTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun aSectionPickedInTheMenuOpensItsScreen() {
        val activity = Screens.start()
        Screens.shown<HomeFragment>(activity)
        activity.openMenu()
        // getChildAt reaches only rows the RecyclerView has laid out, so more than four must be
        // attached before the Staff row is searched for; first throws if none is named Staff.
        val list = Screens.shown<SectionsMenuFragment>(activity) { it.binding.sectionsMenu.childCount > 4 }.binding.sectionsMenu
        val staff = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_section_name).text == "Staff" }

        Screens.tap(staff)
        // The wait accepts four or more rows, but the assertion below requires exactly four.
        val screen = Screens.shown<StaffFragment>(activity) { it.binding.staffList.childCount >= 4 }
        assertEquals(R.id.staffFragment, activity.navController.currentDestination?.id)
        // The activity's view model records the tapped section as the selected menu item.
        assertEquals("Staff", activity.viewModel.selectedMenuItem.value?.section?.name)
        assertEquals(4, screen.binding.staffList.childCount)
    }

    /** A form the school puts on its menu, listed after the sections, opens its details. */
    @Test
    fun aMenuFormPickedInTheMenuOpensIt() {
        val activity = Screens.start()
        Screens.shown<HomeFragment>(activity)
        activity.openMenu()
        val menu = Screens.shown<SectionsMenuFragment>(activity) { it.binding.sectionsMenu.childCount > 4 }
        // A lambda, so each call re-reads the adapter's snapshot, which grows as more items load.
        val forms = { menu.adapter.snapshot().items.filter { it.type == FeedType.FORMS_V2_DETAIL } }
        // Scrolling to the last item on every poll pulls further items into the snapshot until a
        // form shows up after the sections.
        Screens.await { menu.binding.sectionsMenu.scrollToPosition(menu.adapter.itemCount - 1); forms().isNotEmpty() }
        val form = forms().first()
        // Null until the form's position has been laid out by the scroll, hence the wait below.
        val row = { menu.binding.sectionsMenu.findViewHolderForAdapterPosition(menu.adapter.snapshot().items.indexOf(form)) }
        Screens.await { row() != null }
        Screens.tap(row()!!.itemView)

        val details = Screens.shown<FormV2DetailsFragment>(activity) { it.binding.recyclerView.childCount > 0 }
        // The details fragment holds the form id as a string, so the listed id is converted before
        // comparing.
        assertEquals(form.id.toString(), details.formArgs.form.id)
    }

    /** The menu's head names the current school; its dropdown lists the user's own schools. */
    @Test
    fun theMenuNamesTheSchoolAndItsDropdownListsTheUsersOwnSchools() {
        val activity = Screens.start()
        Screens.shown<HomeFragment>(activity)
        activity.openMenu()
        // Both the header text and the dropdown's list must be filled before the checks, since
        // they arrive separately.
        val menu = Screens.shown<SectionsMenuFragment>(activity) { it.binding.organizationTitleText.text.isNotEmpty() && it.organizationAdapter.currentList.isNotEmpty() }.binding
        assertEquals(runBlocking { Screens.graph().currentSchoolUseCase().getCurrentSchool() }.name, menu.organizationTitleText.text.toString())
        assertTrue(menu.selectClassWrapper.isVisible)

        Screens.tap(menu.selectClassWrapper)
        // The dropdown must show exactly one school, the user's own.
        Screens.await { menu.organizationSelector.childCount == 1 }
        assertTrue(menu.organizationSelector.isVisible)
        assertEquals("Lincoln Elementary", menu.organizationSelector.getChildAt(0).findViewById<TextView>(R.id.tv_media_organization).text.toString())
    }
}
