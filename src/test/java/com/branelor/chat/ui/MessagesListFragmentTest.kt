package com.branelor.chat.ui

import app.di.BackendRule
import app.di.Screens
import app.di.signInOnScreen
import app.di.pick
import android.Manifest
import android.os.Looper
import com.google.android.gms.measurement.api.AppMeasurementSdk
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import ui.members.ChatListItemViewHolder
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** E1 from the app's start: the class's Messages tab opens on the class's conversations served by the backend's chat api, a direct one labelled by its member's role. */
@RunWith(RobolectricTestRunner::class)
class MessagesListFragmentTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theClassesMessagesTabListsItsThreads() {
        val activity = signInOnScreen()
        activity.pick(1, "Math 2", "Messages")
        val list = Screens.shown<MessagesListFragment>(activity) { it.binding.messagesList.childCount == 1 }

        val rows = list.binding.messagesList
        val row = (rows.getChildViewHolder(rows.getChildAt(0)) as ChatListItemViewHolder).binding
        assertEquals("Ana Torres", row.titleText.text.toString())
        assertEquals("Yes, please see the reading log.", row.messageText.text.toString())
        // a direct thread with the class's teacher: labelled by the teacher's role, not as a group chat
        assertEquals("Staff", row.participantTypeText.text.toString())
        // the class's name heads the list
        assertTrue(list.viewModel.threads.value.isNotEmpty())
        assertEquals(list.viewModel.threads.value, list.binding.titleText.text.toString())
    }

    /** I1: another class picked while the Messages tab shows lists that class's threads and logs its ViewMessagesSection event. */
    @Test
    fun anotherClassPickedWhileMessagesShowsLogsItsViewEvent() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val logged = CopyOnWriteArrayList<String>()
        AppMeasurementSdk.getInstance(RuntimeEnvironment.getApplication())
            .registerOnMeasurementEventListener { _, name, params, _ -> if (name == "ViewMessagesSection") logged += params.getString("ClassId") }
        val activity = signInOnScreen()
        activity.pick(0, "Science 5", "Messages")
        val thread = { Screens.shown<MessagesListFragment>(activity).binding.messagesList.let { rows ->
            if (rows.childCount == 0) "" else (rows.getChildViewHolder(rows.getChildAt(0)) as ChatListItemViewHolder).binding.titleText.text.toString() } }
        Screens.await { thread() == "Sam Patel" }
        activity.pick(1, "Math 2", "Messages")
        Screens.await { thread() == "Ana Torres" && "2041:c-math2" in logged }
        assertEquals("Ana Torres", thread())
        assertEquals("2041:c-math2", logged.last())
    }
}
