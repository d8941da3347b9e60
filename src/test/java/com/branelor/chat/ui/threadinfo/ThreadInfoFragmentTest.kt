package com.branelor.chat.ui.threadinfo

import app.chat.messaging.ChatThreadRepository
import app.databinding.FragmentThreadInfoBinding
import app.di.BackendRule
import app.di.Screens
import app.di.pick
import app.di.signInOnScreen
import androidx.databinding.DataBindingUtil
import com.branelor.chat.ui.ChatSession
import com.branelor.chat.ui.MessagesListFragment
import com.branelor.chat.ui.MessagesThreadFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * E8 from the app's start: the thread screen's toolbar opens the thread's info on the thread's title and members;
 * turning auto-translate on there saves the signed-in parent's setting on the backend.
 */
@RunWith(RobolectricTestRunner::class)
class ThreadInfoFragmentTest {

    // Science 5's thread has a third member
    @get:Rule
    val server = BackendRule { it.getAsJsonArray("chat_threads")[1].asJsonObject.getAsJsonArray("_participants").add("u-parent-2") }

    @Test
    fun autoTranslateTurnedOnInTheThreadsInfoIsSaved() {
        val activity = signInOnScreen()
        val thread = ChatSession.openThread(activity)
        val title = thread.binding.toolbar.title.toString()
        Screens.tap(thread.binding.toolbar)

        val info = Screens.shown<ThreadInfoFragment>(activity) { binding(it)?.rvRecipients?.childCount == 1 }
        assertEquals(title, binding(info)!!.toolbar.title.toString())
        // the members card: how many other members, and the kind of thread (a direct one)
        assertEquals("1 participants", binding(info)!!.mMembersTitle.text.toString())
        assertEquals("Chat", binding(info)!!.mMembersSubtitle.text.toString())
        assertFalse(parentTranslates())

        assertEquals("Auto-translate messages", binding(info)!!.scMute.text.toString())
        Screens.tap(binding(info)!!.scMute)
        Screens.await { parentTranslates() }
        assertTrue(parentTranslates())
    }

    /** E8: a thread of three members shows in its info as a group, with the user's two fellow members. */
    @Test
    fun aThreeMemberThreadShowsAsAGroup() {
        val activity = signInOnScreen()
        activity.pick(0, "Science 5", "Messages")
        val list = Screens.shown<MessagesListFragment>(activity) { it.binding.messagesList.childCount == 1 }
        Screens.tap(list.binding.messagesList.getChildAt(0))
        Screens.tap(Screens.shown<MessagesThreadFragment>(activity).binding.toolbar)

        val info = Screens.shown<ThreadInfoFragment>(activity) { binding(it)?.rvRecipients?.childCount == 2 }
        assertEquals("Group chat", binding(info)!!.mMembersSubtitle.text.toString())
        assertEquals("2 participants", binding(info)!!.mMembersTitle.text.toString())
    }

    private fun binding(fragment: ThreadInfoFragment): FragmentThreadInfoBinding? =
        fragment.view?.let { DataBindingUtil.getBinding(it) }

    private fun parentTranslates(): Boolean = runBlocking {
        (Screens.graph().chatThreadRepository.get() as ChatThreadRepository).getThreadParticipants("thread-1")
            .single { it.userId == "u-parent-1" }.translateMessages
    }
}
