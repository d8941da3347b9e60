/*
 * Drives the forms screen from the app's start. It fills fields on the form's pager pages,
 * submits, and checks what the backend stored by reading its form_responses.json directly. page
 * moves the pager and idles the looper so the page is bound before its views are read. openForm
 * waits until the form's title and at least one page are present. The tests cover a sent form
 * reaching its conclusion, a refused send that keeps the pages, and a date set through the picker
 * dialog.
 */
package com.branelor.media.forms.ui

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import com.google.gson.JsonParser
import java.net.URL
import java.util.concurrent.TimeUnit
import androidx.recyclerview.widget.RecyclerView
import app.di.BackendRule
import app.di.Screens
import app.di.Screens.openSection
import com.branelor.app.main.activity.MainActivity
import com.branelor.ruralvista.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** C9 from the app's start: the default school's forms section opens on the forms screen, which shows the form the section links to on the backend (its name and intro, a page per field), and sends the answers entered on its pages. */
@RunWith(RobolectricTestRunner::class)
class FormsFragmentTest {

    @get:Rule
    val server = BackendRule()

    /**
     * In each page's LinearLayout, child 0 is the field's label, child 1 a text showing the chosen
     * answer, and child 2 the input on text fields.
     */
    private fun FormsFragment.page(position: Int): LinearLayout {
        binding.viewPager.setCurrentItem(position, false)
        // Without idling, the holder for the new position may not be bound yet, and the !! below
        // would throw.
        ShadowLooper.idleMainLooper()
        val pages = binding.viewPager.getChildAt(0) as RecyclerView
        return (pages.findViewHolderForAdapterPosition(position)!!.itemView as FrameLayout).getChildAt(0) as LinearLayout
    }

    /**
     * Fetches the stored responses over HTTP on every call, so each check sees every send made so
     * far.
     */
    private fun responses() =
        JsonParser.parseString(URL(server.backend.baseUrl() + "v1/s/1016/form_responses.json").readText()).asJsonArray

    private fun openForm(): Pair<MainActivity, FormsFragment> {
        val activity = Screens.start()
        activity.openSection("Lincoln Elementary", "Forms")
        return activity to Screens.shown<FormsFragment>(activity) {
            it.binding.tertiaryText.text.isNotEmpty() && (it.binding.viewPager.getChildAt(0) as RecyclerView).childCount > 0
        }
    }

    @Test
    fun theFormsScreenShowsTheSectionsFormAndSendsItsAnswers() {
        val (activity, screen) = openForm()

        assertEquals(R.id.formsFragment, activity.navController.currentDestination?.id)
        assertEquals("Volunteer Sign-up", screen.binding.tertiaryText.text.toString())
        assertEquals("Volunteer with us", screen.binding.secondaryText.text.toString())
        // Six pages at positions 0 to 5. Every test moves to position 5 before tapping submit.
        assertEquals(6, screen.binding.viewPager.adapter?.itemCount)
        assertEquals("Full name", (screen.page(0).getChildAt(0) as TextView).text.toString())

        (screen.page(0).getChildAt(2) as EditText).setText("Ana Ruiz")
        (screen.page(1).getChildAt(2) as EditText).setText("ana@example.org")
        val interest = screen.page(2)
        // single() fails if the page holds no radio group or more than one.
        val choices = interest.children.filterIsInstance<RadioGroup>().single()
        Screens.tap(choices.children.first { (it as RadioButton).text == "Field trips" })
        assertEquals("Field trips", (interest.getChildAt(1) as TextView).text.toString())
        // Picking a choice hides the radio group and puts the choice in the text at child 1.
        assertFalse(choices.isVisible)
        val days = screen.page(3)
        // Every day except Tuesday is tapped. The page shows the picked days joined by ", ", while
        // the answer sent below joins them with a space.
        days.children.filterIsInstance<CheckBox>().filter { it.text != "Tuesday" }.forEach(Screens::tap)
        assertEquals("Monday, Friday", (days.getChildAt(1) as TextView).text.toString())
        screen.page(5)
        Screens.tap(screen.submitButton)

        Screens.await { responses().size() == 1 }
        val answers = responses().single().asJsonObject["answers"].asJsonObject
        assertEquals(mapOf("full_name" to "Ana Ruiz", "email" to "ana@example.org", "interest" to "Field trips", "days" to "Monday Friday"), answers.keySet().associateWith { answers[it].asString })
        // Each check idles the main looper for 300 ms, so that delayed posts run until the
        // conclusion's show flag is true.
        Screens.await { ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS); screen.viewModel.mediatorLive.value?.show == true }
        assertEquals("Thank you!", screen.viewModel.mediatorLive.value?.formData?.conclusionTitle)
    }

    @Test
    fun aFormTheServiceRefusesKeepsItsPagesWithoutTheConclusion() {
        val (_, screen) = openForm()
        (screen.page(1).getChildAt(2) as EditText).setText("ana@example.org")
        screen.page(5)
        // children is a sequence that is counted again on each check. The wait below ends once the
        // count returns to this snapshot, after the coroutine started by the tap is gone.
        val sending = screen.viewModel.viewModelScope.coroutineContext[Job]!!.children
        val running = sending.count()
        Screens.tap(screen.submitButton)

        Screens.await { sending.count() == running }
        // One more second of idling lets late posts run before the test checks that nothing was
        // stored, no conclusion was posted and all six pages remain.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(0, responses().size())
        assertNull(screen.viewModel.mediatorLive.value)
        assertEquals(6, screen.binding.viewPager.adapter?.itemCount)
    }

    @Test
    fun aDateFieldsPickerSetsTheDateTheFormSends() {
        val (_, screen) = openForm()
        (screen.page(0).getChildAt(2) as EditText).setText("Ana Ruiz")
        (screen.page(1).getChildAt(2) as EditText).setText("ana@example.org")
        val date = screen.page(4).getChildAt(2) as EditText
        Screens.tap(date)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The month argument is zero-based, so 0 is January. The field then reads month/day/year
        // without padding: "1/15/2027".
        picker.updateDate(2027, 0, 15)
        Screens.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE))
        ShadowLooper.idleMainLooper()
        assertEquals("1/15/2027", date.text.toString())
        screen.page(5)
        Screens.tap(screen.submitButton)

        Screens.await { responses().size() == 1 }
        // The date is sent exactly as the field shows it, under the key start_date.
        assertEquals("1/15/2027", responses().single().asJsonObject["answers"].asJsonObject["start_date"].asString)
    }
}
