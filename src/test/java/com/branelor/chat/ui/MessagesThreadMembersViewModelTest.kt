package com.branelor.chat.ui

import app.classroom.RoomsSession
import com.branelor.chat.ui.models.RecipientUI
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** E7: a thread's members, other than the signed-in parent, as the replacement backend's thread names them. */
@RunWith(RobolectricTestRunner::class)
class MessagesThreadMembersViewModelTest {

    @get:Rule
    val session = RoomsSession("2041:c-math2", "Math 2")

    @Before
    fun setUp() {
        ChatSession.enter(session)
    }

    @Test
    fun theThreadsOtherMembersAreShown() {
        val viewModel = session.viewModel(MessagesThreadMembersViewModel::class.java)

        viewModel.loadThreadMembers("thread-1")
        session.await { !viewModel.membersStateView.value.isNullOrEmpty() }

        val members = viewModel.membersStateView.value!!.map { it as RecipientUI }
        assertEquals(listOf("Ana Torres"), members.map { it.fullName })
    }
}
