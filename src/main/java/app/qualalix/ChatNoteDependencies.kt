package app.qualalix

import app.chat.usecase.Action
import app.chat.usecase.FindChatThreadUseCase
import app.database.queries.ItemSectionsMenuBinding
import app.rooms.wards.WardRepository
import com.google.android.gms.internal.measurement.m3_2
import java.text.SimpleDateFormat
import java.util.Date
import dispatchers.DispatchersProvider

class ChatNoteDependencies(
    val roomsInfoRepository: WardRepository,
    findChatThreadUseCase: FindChatThreadUseCase,
    val createChatThreadUseCase: m3_2,
    val sendMessageUseCase: ItemSectionsMenuBinding,
    val dispatchersProvider: DispatchersProvider,
) : AttachmentsViewModelHandler {
    val findChatThreadUseCase: Action = findChatThreadUseCase

    fun buildQualaLix(
        studentName: String,
        note: String,
    ): String {
        val currentDate = SimpleDateFormat("MM/dd/yy").format(Date())
        return "Behavior note for " +
                "$studentName" +
                " on " +
                "$currentDate" +
                ": \" " +
                "$note" +
                " \""
    }
}
