package com.branelor.media.forms.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.BackendRule
import app.di.Screens
import app.di.Screens.openSection
import app.main.flow.NavigationTab
import com.branelor.ruralvista.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** C9 from the app's start: the default school's forms section opens on the forms screen, which shows the form the section links to on the backend: its name and intro, and its fields as the slider's pages. */
@RunWith(RobolectricTestRunner::class)
class FormsFragmentTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theFormsScreenShowsTheSectionsForm() {
        val activity = Screens.start()
        activity.openSection(NavigationTab.FORMS, 101, 1016)
        val screen = Screens.shown<FormsFragment>(activity) {
            it.binding.tertiaryText.text.isNotEmpty() && (it.binding.viewPager.getChildAt(0) as RecyclerView).childCount > 0
        }

        assertEquals(R.id.formsFragment, activity.navController.currentDestination?.id)
        assertEquals("Volunteer Sign-up", screen.binding.tertiaryText.text.toString())
        assertEquals("Volunteer with us", screen.binding.secondaryText.text.toString())
        assertEquals(3, screen.binding.viewPager.adapter?.itemCount)
        val firstPage = (screen.binding.viewPager.getChildAt(0) as RecyclerView).getChildAt(0) as TextView
        assertEquals("Full name", firstPage.text.toString())
    }
}
