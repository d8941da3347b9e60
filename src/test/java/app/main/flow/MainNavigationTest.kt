package app.main.flow

import app.di.Screens.openMenu
import android.content.Intent
import app.di.BackendRule
import com.branelor.chat.ui.ChatSession
import com.branelor.submit.assignment.openGradedAssignment
import app.di.Screens
import app.di.pick
import app.di.signInOnScreen
import app.di.startRoomsSession
import app.rooms.classes.ClassesViewModel
import com.branelor.app.main.activity.MainActivity
import com.branelor.chat.ui.MessagesListFragment
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.app.home.ui.HomeFragment
import com.branelor.rooms.streams.ui.StreamsFragment
import com.branelor.classsectionmenu.VelvoRioFragment
import com.branelor.ruralvista.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A4 / A5 from the app's start: a class tab picked in the rooms menu opens its screen; a push notification's content opens its class's tab. */
@RunWith(RobolectricTestRunner::class)
class MainNavigationTest {

    @get:Rule
    val server = BackendRule()

    private fun MainActivity.messagesShown() = Screens.shown<MessagesListFragment>(this) { it.binding.messagesList.childCount == 1 }

    @Test
    fun aClassTabPickedInTheRoomsMenuOpensItsScreen() {
        val activity = signInOnScreen()
        activity.pick(1, "Math 2", "Messages")
        activity.messagesShown()
        assertEquals(R.id.messagesFragment, activity.navController.currentDestination?.id)
        assertEquals(NavigationTab.MESSAGES, activity.viewModel.selectedMenuItem.value?.section?.sectionType)
        // on a class's screen the menu button opens the rooms menu again
        activity.openMenu()
        Screens.shown<VelvoRioFragment>(activity)
    }

    /** D1: on a classroom screen below a class tab (a message thread, an assignment) the bar's Menu opens the rooms menu. */
    @Test
    fun theMenuBelowAClassTabOpensTheRoomsMenu() {
        val activity = signInOnScreen()
        ChatSession.openThread(activity)
        // the thread's Menu opens the rooms menu, where the class's Classwork tab is picked
        activity.openGradedAssignment()
        activity.openMenu()
        Screens.shown<VelvoRioFragment>(activity)
    }

    @Test
    fun aChatMessagePushOpensItsClassMessagesTab() {
        val push = Intent().putExtra("content_type", "chat_message")
            .putExtra("content", """{"class_id":"2041:c-math2","chat_thread_id":"thread-1","wards_ids":["u-student-1"]}""")
        val activity = startRoomsSession(push)

        activity.messagesShown()
        assertEquals(R.id.messagesFragment, activity.navController.currentDestination?.id)
        val classes = Screens.graph().classesViewModel.get() as ClassesViewModel
        assertEquals("2041:c-math2", classes.selectedClass.value.value.classId)
        assertEquals("thread-1", activity.viewModel.selectedMenuItem.value?.section?.args?.getString("chatThreadId"))
    }

    /** After a sign-in that showed the terms page, a push opened and a turned screen show their screens: the terms open once. */
    @Test
    fun aPushAndATurnedScreenAfterATermsSignInShowTheirScreens() {
        signInOnScreen()
        val push = Intent().putExtra("content_type", "chat_message")
            .putExtra("content", """{"class_id":"2041:c-math2","chat_thread_id":"thread-1","wards_ids":["u-student-1"]}""")
        val controller = Robolectric.buildActivity(MainActivity::class.java, push).setup().visible()
        controller.get().messagesShown()

        controller.recreate()
        controller.get().messagesShown()
        assertEquals(R.id.messagesFragment, controller.get().navController.currentDestination?.id)
    }

    /** B7: a turned screen keeps its side and section, the switch showing it: the stream after a sign-in with its terms, a thread's Messages tab, the public home (the switch tapped on a thread). */
    @Test
    fun aTurnedScreenKeepsItsSideAndSection() {
        fun turned(): MainActivity = Screens.controller.recreate().get().also { ShadowLooper.idleMainLooper() }
        signInOnScreen()
        var activity = turned()
        Screens.shown<StreamsFragment>(activity)
        assertEquals(R.id.streams_fragment, activity.navController.currentDestination?.id)
        assertTrue(activity.binding.notificationsSwitch.checked)

        ChatSession.openThread(activity)
        activity = turned()
        val list = activity.messagesShown()
        assertTrue(activity.binding.notificationsSwitch.checked)

        // the switch tapped on a thread crosses to the public side
        Screens.tap(list.binding.messagesList.getChildAt(0))
        Screens.shown<MessagesThreadFragment>(activity)
        Screens.tap(activity.binding.notificationsSwitch)
        Screens.shown<HomeFragment>(activity)
        activity = turned()
        Screens.shown<HomeFragment>(activity)
        assertEquals(R.id.homeFragment, activity.navController.currentDestination?.id)
        assertFalse(activity.binding.notificationsSwitch.checked)
    }
}
