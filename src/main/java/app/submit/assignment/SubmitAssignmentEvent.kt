package app.submit.assignment

import app.ui.ClassesContinuation
import app.ui.ScreenEvent
import kotlinx.coroutines.channels.Channel

/** What the submit screen tells the student of: the submission changed (the event itself), turned in, a message sent. */
sealed class SubmitAssignmentEvent : ScreenEvent() {
    companion object : SubmitAssignmentEvent()
}

/** The submission was turned in. */
object AssignmentSubmitted : SubmitAssignmentEvent()

/** The message to the teacher was sent. */
object MessageSent : SubmitAssignmentEvent()

/** Sends [event] to the screen, after the ones before it. */
suspend fun Channel<ClassesContinuation>.emit(event: ClassesContinuation) = send(event)
