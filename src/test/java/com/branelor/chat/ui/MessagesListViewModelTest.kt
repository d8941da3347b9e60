/*
 * Checks that selecting a thread in MessagesListViewModel drops its unread count from 1 to 0: the
 * view model comes from a RoomsSession rule for Math 2, its messages flow is watched until exactly
 * one thread shows, and messageCount's emissions are recorded before and after the selection.
 */
package com.branelor.chat.ui

import app.classroom.RoomsSession
import app.media.PublicSections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** E1: opening one of the selected class's conversations (listed by the replacement backend's chat api) clears its unread count; the list itself: MessagesListFragmentTest. */
@RunWith(RobolectricTestRunner::class)
class MessagesListViewModelTest {

    @get:Rule
    val session = RoomsSession("2041:c-math2", "Math 2")

    @Before
    fun setUp() {
        // Runs before each test, so the session is entered before the view model is built from it.
        ChatSession.enter(session)
    }

    @Test
    fun openingAThreadClearsItsUnreadCount() {
        val viewModel = session.viewModel(MessagesListViewModel::class.java)
        val shown = PublicSections.Shown(viewModel.messagesFlow())
        // single() fails the test unless exactly one thread is listed once the list is non-empty.
        val thread = shown.await { it.isNotEmpty() }.single()
        val counts = mutableListOf<Int>()
        // Records every count the flow emits, on the main dispatcher, until cancelled below.
        val counting = CoroutineScope(Dispatchers.Main).launch { viewModel.messageCount.collect { counts += it } }
        session.await { counts.lastOrNull() == 1 }

        viewModel.selectThread(thread)
        session.await { counts.lastOrNull() == 0 }

        // Zeros before the first non-zero count are dropped, so [0, 1, 0] checks as [1, 0]; any
        // later value fails.
        assertEquals(listOf(1, 0), counts.dropWhile { it == 0 })
        counting.cancel()
        shown.close()
    }
}
