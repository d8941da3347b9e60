/*
 * Drives the app from a started rooms session to the forms tab, then checks that the navigation
 * controller's current destination is the rooms forms fragment and that its empty-state message is
 * visible with the resource string's text.
 */
package com.branelor.forms.ui

import android.view.View
import android.widget.TextView
import app.di.BackendRule
import app.di.Screens
import app.di.startRoomsSession
import app.main.flow.NavigationTab
import app.main.flow.destinationId
import com.branelor.app.home.ui.HomeFragment
import com.branelor.ruralvista.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D13 from the app's start: the rooms forms tab opens on its empty state. */
@RunWith(RobolectricTestRunner::class)
class RoomsFormsFragmentTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theRoomsFormsTabShowsItsEmptyState() {
        val activity = startRoomsSession()
        // The home screen is awaited first, with a predicate that accepts it at once, so
        // navigation starts from a shown home screen and not from launch.
        Screens.shown<HomeFragment>(activity) { true }
        activity.navigateTo(NavigationTab.FORMS_ROOMS.destinationId, null)
        val forms = Screens.shown<RoomsFormsFragment>(activity)

        assertEquals(R.id.roomsFormsFragment, activity.navController.currentDestination?.id)
        val message = forms.requireView().findViewById<TextView>(R.id.tv_empty_forms_message)
        assertEquals(View.VISIBLE, message.visibility)
        // The expected text comes from the string resource, not a literal, so a change in its
        // wording doesn't break the test.
        assertEquals(forms.getString(R.string.rooms_forms_empty_message), message.text.toString())
    }
}
