/*
 * Drives the app from its start to the staff section, taps one member's card and checks the detail
 * sheet that opens: the first name, three contact buttons in any order, and the intents the Call
 * and Website buttons launch. Each step hands Screens a condition on the views before it reads
 * them. Each launched intent is taken off the activity's queue before the next button is tapped.
 */
package com.branelor.media.staff.ui.details

import android.content.Intent
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.di.BackendRule
import app.di.Screens
import app.di.Screens.openSection
import app.staff.databinding.StaffItemBinding
import app.staff.databinding.StaffListBinding
import com.branelor.media.staff.ui.StaffFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** C7 contact: a staff card opens the member's details, whose buttons dial, write to and open the member's link. */
@RunWith(RobolectricTestRunner::class)
class StaffDetailBottomSheetTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun aStaffCardOpensTheMembersContactButtons() {
        val activity = Screens.start()
        activity.openSection("Lincoln Elementary", "Staff")
        val list = Screens.shown<StaffFragment>(activity) { it.binding.staffList.childCount >= 4 }.binding.staffList
        // Every visible child must carry a StaffItemBinding, or the !! throws. If no card has the
        // wanted last name, first throws, so a missing member fails here.
        Screens.tap((0 until list.childCount).map { DataBindingUtil.getBinding<StaffItemBinding>(list.getChildAt(it))!! }
            .first { it.lastNameText.text.toString() == "Reyes" }.rootLayout)

        val sheet = Screens.shown<StaffDetailBottomSheet>(activity) { it.view != null }
        val details = DataBindingUtil.getBinding<StaffListBinding>(sheet.requireView())!!
        Screens.await { details.recyclerView.childCount == 3 }
        assertEquals("Dana", details.firstNameText.text.toString())
        val buttons = (0 until details.recyclerView.childCount).map { details.recyclerView.getChildAt(it) as Button }
        // The texts are compared as sets, so the order of the buttons in the list does not matter.
        assertEquals(setOf("Website", "Call", "Email"), buttons.map { it.text.toString() }.toSet())

        Screens.tap(buttons.first { it.text == "Call" })
        Screens.await { shadowOf(activity).peekNextStartedActivity() != null }
        // nextStartedActivity removes the intent it returns. The wait before the Website check
        // therefore sees only the intent that the later tap launches.
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:555-0101", dial.action to dial.dataString)
        Screens.tap(buttons.first { it.text == "Website" })
        Screens.await { shadowOf(activity).peekNextStartedActivity() != null }
        val site = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://www.ruralvista.example/staff/reyes", site.action to site.dataString)
    }
}
