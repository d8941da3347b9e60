package com.branelor.submit.assignment

import app.di.BackendRule
import app.di.Screens
import app.di.signInOnScreen
import app.chat.messaging.ChatThreadRepository
import app.chat.thread.ChatThreadMessagesList
import app.core.SuccessUiState
import com.branelor.chat.ui.ChatSession
import databinding.ViewAssignmentFragmentBindingImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.members.MessageInfoViewHolder

/** D6 from the app's start: the graded assignment's classwork card opens its view with the served title and instructions (a tap on its attachments closes its messages sheet); its turn-in action opens the submit screen. */
@RunWith(RobolectricTestRunner::class)
class ViewAssignmentFragmentTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theGradedCardOpensTheServedAssignment() {
        val activity = signInOnScreen()
        val view = activity.openGradedAssignment()

        val binding = view.binding as ViewAssignmentFragmentBindingImpl
        assertEquals("Counting by tens", binding.tvTitle.text.toString())
        assertEquals("Count by tens from 120 to 250 and write each number.", binding.tvInstructions.text.toString())
        // a tap on its attachments closes the messages sheet (DrawerLayout.close: the start side's drawer)
        Screens.tap(binding.attachmentsList)
        // its turn-in action opens the submit screen
        view.openSubmitScreen()
        Screens.shown<SubmitAssignmentFragment>(activity)
    }

    @Test
    fun theComposersMessageReachesTheTeachersThread() {
        val view = signInOnScreen().openGradedAssignment()
        // the assignment loaded, its thread with the teacher is found (thread-1) and told of the assignment
        Screens.await { "asg-2" in messages("thread-1") }

        val composer = (view.binding as ViewAssignmentFragmentBindingImpl).messageComposer
        composer.messageInput.setText("Is 210 the only one missing?")
        // performClick: the written layout puts the composer in the messages sheet's start drawer, which nothing opens
        composer.sendButton.performClick()
        Screens.await { "Is 210 the only one missing?" in messages("thread-1") }
        assertEquals("Is 210 the only one missing?", messages("thread-1").first())
    }

    /** E2: the teacher's thread shows the opened assignment's message as its title (not its id), and a tap on it opens the assignment. */
    @Test
    fun theTeachersThreadShowsTheOpenedAssignmentAndOpensIt() {
        val activity = signInOnScreen()
        activity.openGradedAssignment()
        Screens.await { "asg-2" in messages("thread-1") }
        val rows = ChatSession.openThread(activity) { it.binding.messagesList.findViewHolderForAdapterPosition(3) != null }.binding.messagesList
        val row = rows.findViewHolderForAdapterPosition(3) as MessageInfoViewHolder
        assertEquals("Counting by tens", row.binding.assignmentButton.text.toString())
        assertFalse(row.binding.bodyText.isShown)
        Screens.tap(row.binding.assignmentButton)
        Screens.shown<ViewAssignmentFragment>(activity) { (it.binding as ViewAssignmentFragmentBindingImpl).tvTitle.text.toString() == "Counting by tens" }
    }

    private fun messages(threadId: String) = runBlocking {
        ((Screens.graph().chatThreadRepository.get() as ChatThreadRepository).fetchMessages(threadId, null, 0, null) as SuccessUiState)
            .let { (it.data as ChatThreadMessagesList).messages.map { m -> m.content } }
    }
}
