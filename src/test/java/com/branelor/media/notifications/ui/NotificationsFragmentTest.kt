/*
 * Opens the alerts section from the app's start and reads the notification rows the list has laid
 * out. It compares their texts and date labels, in order, against the seeded alerts.
 */
package com.branelor.media.notifications.ui

import androidx.databinding.DataBindingUtil
import app.di.BackendRule
import app.di.Screens
import app.di.Screens.openSection
import app.ui.bindings.ExpandableTextItemBindingBase
import com.branelor.ruralvista.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** C12 from the app's start: the default school's alerts section opens on the notifications screen, which lists the section's alerts from the backend, newest first. */
@RunWith(RobolectricTestRunner::class)
class NotificationsFragmentTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theAlertsScreenListsTheSectionsNotifications() {
        val activity = Screens.start()
        activity.openSection("Lincoln Elementary", "Alerts")
        // Waits until at least two children are laid out. Only those bound rows are read, by index
        // from 0.
        val screen = Screens.shown<NotificationsFragment>(activity) { it.binding.rvNotifications.childCount >= 2 }

        assertEquals(R.id.notificationsFragment, activity.navController.currentDestination?.id)
        val list = screen.binding.rvNotifications
        val shown = (0 until list.childCount).map { DataBindingUtil.getBinding<ExpandableTextItemBindingBase>(list.getChildAt(it))!! }
        assertEquals(listOf("Two-hour late start today due to ice.", "Picture retakes are on December 10."), shown.map { it.descriptionView.text.toString() })
        // Dates show as a three-letter month and a two-digit day, such as "Dec 09", with the newer
        // alert first.
        assertEquals(listOf("Dec 09", "Dec 01"), shown.map { it.dateText.text.toString() })
    }
}
