/*
 * Opens a thread's members screen directly by navigation, after the Messages tab has loaded, and
 * checks that its single row names the thread's teacher.
 */
package com.branelor.chat.ui

import androidx.core.os.bundleOf
import app.di.BackendRule
import app.di.Screens
import app.di.signInOnScreen
import app.di.pick
import com.branelor.ruralvista.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.members.MemberViewHolder

/** E7 from the app's start: a thread's members screen lists the participants the backend serves for it, less the parent. */
@RunWith(RobolectricTestRunner::class)
class MessagesThreadMembersFragmentTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theMembersScreenListsTheThreadsParticipants() {
        val activity = signInOnScreen()
        activity.pick(1, "Math 2", "Messages")
        // Waits for the one thread row, so the class's threads have loaded before navigating.
        Screens.shown<MessagesListFragment>(activity) { it.binding.messagesList.childCount == 1 }

        // Navigates straight to the members screen, with the thread's id as its argument, rather
        // than through taps.
        activity.navController.navigate(R.id.messagesThreadMembersFragment, bundleOf("threadId" to "thread-1"))
        // Waits until exactly one member row is shown, the thread's only participant once the
        // parent is left out.
        val members = Screens.shown<MessagesThreadMembersFragment>(activity) { it.binding.mRecyclerView.childCount == 1 }

        val rows = members.binding.mRecyclerView
        val row = (rows.getChildViewHolder(rows.getChildAt(0)) as MemberViewHolder).binding
        assertEquals("Ana Torres", row.mSubtitle.text.toString())
    }
}
