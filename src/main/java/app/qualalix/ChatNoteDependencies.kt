/*
 * Bundles the repositories, use cases and dispatcher provider needed to send a behavior note into
 * chat, and builds the note's message title. Invoking the object passes itself to
 * SendQualaLixContinuation, which reads these fields to find or create the thread and send the
 * message.
 */
package app.qualalix

import app.chat.usecase.Action
import app.chat.usecase.ChatUseCaseDependencies as FindChatThreadUseCase
import app.chat.usecase.SendMessageUseCase as ItemSectionsMenuBinding
import app.rooms.wards.WardRepository
import app.chat.messaging.ChatThreadRepository
import java.text.SimpleDateFormat
import pbis.PbisNote
import java.util.Date
import dispatchers.DispatchersProvider

internal class ChatNoteDependencies(
    val roomsInfoRepository: WardRepository,
    findChatThreadUseCase: FindChatThreadUseCase,
    val createChatThreadUseCase: ChatThreadRepository,
    val sendMessageUseCase: ItemSectionsMenuBinding,
    val dispatchersProvider: DispatchersProvider,
) {
    val findChatThreadUseCase: FindChatThreadUseCase = findChatThreadUseCase

    /** Sends [message] about [note] to the note's author in the class's chat, in the thread found or made for them. */
    suspend operator fun invoke(note: PbisNote, classId: String, message: String, studentName: String): UiResult =
        SendQualaLixContinuation(note, this, classId, message, studentName)

    fun buildQualaLix(
        studentName: String,
        note: String,
    ): String {
        // The date is taken when the title is built, in the default locale and time zone, not when
        // the note was written.
        val currentDate = SimpleDateFormat("MM/dd/yy").format(Date())
        // For example, Ana and the note kind give the title Behavior note for Ana on MM/dd/yy: "
        // kind ", with spaces inside the quotes.
        return "Behavior note for " +
                "$studentName" +
                " on " +
                "$currentDate" +
                ": \" " +
                "$note" +
                " \""
    }
}
