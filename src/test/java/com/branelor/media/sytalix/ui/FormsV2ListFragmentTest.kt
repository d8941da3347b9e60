package com.branelor.media.sytalix.ui

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.di.BackendRule
import app.di.Screens
import app.di.Screens.openSection
import app.sytalix.binding.FormsItemBinding
import com.branelor.ruralvista.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** C10 from the app's start: the forms section's screen lists the default school's open forms the forms service serves. */
@RunWith(RobolectricTestRunner::class)
class FormsV2ListFragmentTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theFormsScreenListsTheSchoolsOpenForms() {
        val activity = Screens.start()
        activity.openSection("Lincoln Elementary", "Forms", 1)
        val forms = Screens.shown<FormsV2ListFragment>(activity)
        val list = forms.binding.recyclerView
        Screens.await { list.childCount == 4 }

        assertEquals(R.id.formsV2Fragment, activity.navController.currentDestination?.id)
        // Lincoln Elementary's open forms: not the closed survey, not Ridge High's form
        val shown = (0 until list.childCount).map {
            DataBindingUtil.getBinding<FormsItemBinding>(list.getChildAt(it))!!.handler.title
        }
        assertEquals(listOf("Class Picnic RSVP", "Field Trip Permission", "Lunch Account Request", "Student Info Update"), shown)
    }

    /** C10's search: its field hints "Search"; once a search (three or more letters, after typing pauses) finds no form, the list gives way to "No forms". */
    @Test
    fun aSearchThatFindsNoFormShowsNoForms() {
        val activity = Screens.start()
        activity.openSection("Lincoln Elementary", "Forms", 1)
        val forms = Screens.shown<FormsV2ListFragment>(activity) { it.binding.recyclerView.childCount == 4 }
        assertEquals(View.GONE, forms.binding.emptyText.visibility)
        Screens.tap(forms.binding.toolbar.findViewById(R.id.menu_search))
        assertEquals("Search", forms.searchView.findViewById<TextView>(androidx.appcompat.R.id.search_src_text).hint.toString().trim())

        forms.searchView.setQuery("xyz", false)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        Screens.await { forms.binding.emptyText.visibility == View.VISIBLE }

        assertEquals("No forms", forms.binding.emptyText.text.toString())
        assertEquals(View.GONE, forms.binding.recyclerView.visibility)
        assertEquals(0, forms.adapter.itemCount)
    }
}
