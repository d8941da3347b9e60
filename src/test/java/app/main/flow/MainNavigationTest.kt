package app.main.flow

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.BackendRule
import app.di.Screens
import app.di.startRoomsSession
import app.di.texts
import app.rooms.classes.ClassesViewModel
import com.branelor.app.home.ui.HomeFragment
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

    private fun RecyclerView.child(text: String) =
        getChildAt(texts().indexOf(text))

    private fun MainActivity.messagesShown() = Screens.shown<MessagesListFragment>(this) { it.binding.messagesList.childCount == 1 }

    @Test
    fun aClassTabPickedInTheRoomsMenuOpensItsScreen() {
        val activity = startRoomsSession()
        Screens.shown<HomeFragment>(activity)
        activity.navigateTo(R.id.rooms_menu_nav_graph, null)
        val menu = Screens.shown<VelvoRioFragment>(activity) { it.binding.rvVelvoRioWardsSelector.childCount == 2 }
        menu.binding.rvVelvoRioWardsSelector.getChildAt(1).performClick()
        menu.binding.tvVelvoRioSelectClassDropdownTitle.performClick()
        val classes = menu.binding.rvVelvoRioClassSelector
        Screens.await { classes.childCount == 2 }
        classes.child("Math 2").performClick()
        val tabs = menu.binding.rvVelvoRioClassFeatureSelector
        Screens.await { tabs.childCount > 0 }

        tabs.child("Messages").performClick()
        activity.messagesShown()
        assertEquals(R.id.messagesFragment, activity.navController.currentDestination?.id)
        assertEquals(NavigationTab.MESSAGES, activity.viewModel.selectedMenuItem.value?.section?.sectionType)
        // on a class's screen the menu button opens the rooms menu again
        activity.binding.menuButton.performClick()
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
