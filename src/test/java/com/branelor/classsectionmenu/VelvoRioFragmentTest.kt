package com.branelor.classsectionmenu

import app.di.openRoomsMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.BackendRule
import app.di.Screens
import app.di.pick
import app.di.signInOnScreen
import app.di.texts
import app.ui.menu.ItemMenuWardUI
import com.branelor.ruralvista.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.classwork.binding.AssignmentItemBinding
import app.ui.binding2.AttachmentItemBinding
import com.branelor.app.main.activity.MainActivity
import com.branelor.classwork.ui.ClassworkListFragment
import com.branelor.rooms.streams.ui.StreamsFragment

/** D1 from the app's start: the rooms menu lists the parent's wards; choosing a ward and one of its classes lists that class's tabs. */
@RunWith(RobolectricTestRunner::class)
class VelvoRioFragmentTest {

    @get:Rule
    val server = BackendRule { seed ->
        // Ana's Science 5 has an announcement of its own, Leo's Reading 2 an assignment of its own
        seed.getAsJsonArray("announcements").add(seed.getAsJsonArray("announcements")[0].asJsonObject.deepCopy().apply {
            addProperty("id", "ann-sci5"); addProperty("classId", "2051:c-sci5"); addProperty("body", "Bring goggles on Monday.")
        })
        seed.getAsJsonArray("assignments").add(seed.getAsJsonArray("assignments")[0].asJsonObject.deepCopy().apply {
            addProperty("id", "asg-read2"); addProperty("classId", "2042:c-read2"); addProperty("title", "Read chapter 3")
            add("attachments", com.google.gson.JsonArray())
        })
    }

    @Test
    fun choosingAWardAndItsClassListsTheClassTabs() {
        val activity = signInOnScreen()
        val menu = activity.openRoomsMenu()
        val wards = menu.binding.rvVelvoRioWardsSelector
        assertEquals(listOf("Ana", "Leo"), (0 until 2).map { (wards.adapter as app.velvorio.WardsAdapter).currentList[it].firstName })

        Screens.tap(wards.getChildAt(1))
        Screens.tap(menu.binding.tvVelvoRioSelectClassDropdownTitle)
        val classes = menu.binding.rvVelvoRioClassSelector
        Screens.await { classes.childCount == 2 }
        assertEquals(listOf("Math 2", "Reading 2"), classes.texts())

        Screens.tap(classes.getChildAt(0))
        val tabs = menu.binding.rvVelvoRioClassFeatureSelector
        Screens.await { menu.binding.tvVelvoRioSelectClassDropdownTitle.text.toString() == "Math 2" && tabs.texts().contains("Materials") }
        assertEquals("Math 2", menu.binding.tvVelvoRioSelectClassDropdownTitle.text.toString())
        // Math 2's settings turn behaviour, classwork and materials on (behaviour behind the client's setting enabled_behavior,
        // materials behind the on flag rooms-materials-vue)
        assertEquals(listOf("Streams", "Behavior", "Classwork", "Materials", "Messages", "Class info"), tabs.texts())
    }

    @Test
    fun theMenuSettingsButtonOpensTheSettings() {
        val activity = signInOnScreen()
        Screens.tap(activity.openRoomsMenu().binding.btnClassSettings)
        Screens.shown<com.branelor.media.settings.ui.SettingsFragment>(activity)
        assertEquals(R.id.settingsFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun theMenuShowsTheSignedInParent() {
        val activity = signInOnScreen()
        activity.openRoomsMenu()
        val menu = Screens.shown<VelvoRioFragment>(activity) { it.binding.tvVelvoRioUserName.text.isNotBlank() }.binding
        assertEquals("Maria Lopez", menu.tvVelvoRioUserName.text.toString())
        assertEquals("parent@ruralvista.example", menu.tvVelvoRioUserEmail.text.toString())
        // a guardian's menu shows the students' title over the wards
        assertEquals(android.view.View.VISIBLE, menu.tvVelvoRioStudentTitle.visibility)
    }

    /** What [read] takes from each card's binding, first to last, each card brought into view in turn. */
    private fun <T> RecyclerView.cards(read: (ViewDataBinding?) -> T) = Screens.rows(this) { read(DataBindingUtil.getBinding<ViewDataBinding>(it)) }

    @Test
    fun pickingEachChildAndClassShowsThatClassStreamAndClasswork() {
        val activity = signInOnScreen()
        activity.pick(0, "Science 5", "Streams")
        val streams = Screens.shown<StreamsFragment>(activity) { (it.binding.streamList.adapter?.itemCount ?: 0) > 0 }
        val posts = { streams.binding.streamList.cards { (it as AttachmentItemBinding).descriptionText.text.toString() } }
        Screens.await { posts() == listOf("Bring goggles on Monday.") }
        assertEquals(listOf("Bring goggles on Monday."), posts())
        // the open tab picked again leaves its screen as it is
        activity.pick(null, null, "Streams")
        Screens.await { activity.navController.currentDestination?.id == R.id.streams_fragment }
        assertSame(streams, Screens.shown<StreamsFragment>(activity))

        activity.pick(1, "Reading 2", "Classwork")
        val classwork = Screens.shown<ClassworkListFragment>(activity) { (it.binding.rvAssignments.adapter?.itemCount ?: 0) > 0 }.binding.rvAssignments
        val works = { classwork.cards { (it as AssignmentItemBinding).tvTitle.text.toString() } }
        Screens.await { works() == listOf("Read chapter 3") }
        assertEquals(listOf("Read chapter 3"), works())
        // D5: another class picked while the Classwork tab shows lists the picked class's classwork
        activity.pick(1, "Math 2", "Classwork")
        val mathWorks = { Screens.shown<ClassworkListFragment>(activity).binding.rvAssignments.cards { (it as? AssignmentItemBinding)?.tvTitle?.text?.toString() }.filterNotNull() }
        Screens.await { "Counting by tens" in mathWorks() }
        assertTrue(mathWorks().toString(), "Counting by tens" in mathWorks() && "Read chapter 3" !in mathWorks())
    }
}

/** D1: a child with no classes: the rooms menu says so in place of the class selector and the tabs. */
@RunWith(RobolectricTestRunner::class)
class VelvoRioNoClassesTest {

    @get:Rule
    val server = BackendRule { seed ->
        // Ana's one class, Science 5, leaves her
        seed.getAsJsonArray("classes").forEach { it.asJsonObject.getAsJsonArray("_students").remove(com.google.gson.JsonPrimitive("u-student-2")) }
    }

    @Test
    fun aChildWithNoClassesShowsTheEmptyState() {
        val activity = signInOnScreen()
        val menu = activity.openRoomsMenu().binding
        // the sign-in chose Leo, whose classes show; Ana has none
        Screens.tap(menu.rvVelvoRioWardsSelector.getChildAt(0))
        Screens.await { menu.tvVelvoRioEmptyClasses.visibility == android.view.View.VISIBLE && menu.clSelectClassWrapper.visibility == android.view.View.GONE }
        assertEquals("No classes to show", menu.tvVelvoRioEmptyClasses.text.toString())
        assertEquals(android.view.View.GONE, menu.clSelectClassWrapper.visibility)
        assertEquals(android.view.View.GONE, menu.rvVelvoRioClassFeatureSelector.visibility)

        Screens.tap(menu.rvVelvoRioWardsSelector.getChildAt(1))
        Screens.await { menu.clSelectClassWrapper.visibility == android.view.View.VISIBLE && menu.tvVelvoRioEmptyClasses.visibility == android.view.View.GONE }
        assertEquals(android.view.View.GONE, menu.tvVelvoRioEmptyClasses.visibility)
    }
}
