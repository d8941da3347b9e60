package app.chat.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ParticipantUI(
    val id: String,
    val firstName: String,
    val lastName: String,
    val avatar: String,
    val role: Int,
    val lastMessageReadAt: Long,
) : Parcelable {
    fun fullName() = "$firstName $lastName"
}
