package com.branelor.classsectionmenu

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.BackendRule
import app.di.Screens
import app.di.startRoomsSession
import app.ui.menu.ItemMenuWardUI
import com.branelor.app.home.ui.HomeFragment
import com.branelor.ruralvista.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D1 from the app's start: the rooms menu lists the parent's wards; choosing a ward and one of its classes lists that class's tabs. */
@RunWith(RobolectricTestRunner::class)
class VelvoRioFragmentTest {

    @get:Rule
    val server = BackendRule()

    private fun RecyclerView.texts() = (0 until childCount).map { (getChildAt(it) as? TextView)?.text.toString() }

    @Test
    fun choosingAWardAndItsClassListsTheClassTabs() {
        val activity = startRoomsSession()
        Screens.shown<HomeFragment>(activity) { true }
        activity.navigateTo(R.id.rooms_menu_nav_graph, null)
        val menu = Screens.shown<VelvoRioFragment>(activity) { it.binding.rvVelvoRioWardsSelector.childCount == 2 }
        val wards = menu.binding.rvVelvoRioWardsSelector
        assertEquals(listOf("Ana", "Leo"), (0 until 2).map { (wards.adapter as app.velvorio.WardsAdapter).currentList[it].firstName })

        wards.getChildAt(1).performClick()
        menu.binding.tvVelvoRioSelectClassDropdownTitle.performClick()
        val classes = menu.binding.rvVelvoRioClassSelector
        Screens.await { classes.childCount == 2 }
        assertEquals(listOf("Math 2", "Reading 2"), classes.texts())

        classes.getChildAt(0).performClick()
        val tabs = menu.binding.rvVelvoRioClassFeatureSelector
        Screens.await { tabs.childCount > 0 }
        assertEquals("Math 2", menu.binding.tvVelvoRioSelectClassDropdownTitle.text.toString())
        // Math 2's settings turn behaviour, classwork and materials on (behaviour behind the client's setting enabled_behavior,
        // materials behind the on flag rooms-materials-vue)
        assertEquals(listOf("Streams", "Behavior", "Classwork", "Materials", "Messages", "Class info"), tabs.texts())
    }
}
