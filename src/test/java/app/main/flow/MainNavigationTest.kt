package app.main.flow

import app.di.Screens.openMenu
import android.content.Intent
import app.di.BackendRule
import app.di.Screens
import app.di.pick
import app.di.signInOnScreen
import app.di.startRoomsSession
import app.rooms.classes.ClassesViewModel
import com.branelor.app.main.activity.MainActivity
import com.branelor.chat.ui.MessagesListFragment
import com.branelor.classsectionmenu.VelvoRioFragment
import com.branelor.ruralvista.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
}
