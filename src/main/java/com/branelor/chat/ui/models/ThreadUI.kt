/*
 * Describes a chat thread for display, with helpers for spotting group chats, finding the lead
 * participant's role and building a name from first names. To parcel it, writeToParcel writes the
 * id, then the participant count, then each participant in its own parcel form, then the remaining
 * fields. CREATOR reads the same sequence back and uses the count to know how many participants to
 * rebuild before it reads the trailing fields.
 */
package com.branelor.chat.ui.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.chat.model.ParticipantUI
import com.branelor.ruralvista.R

@Keep
data class ThreadUI(
    val id: String,
    val participants: List<ParticipantUI>,
    val wards: String = "",
    val threadType: String = "",
    val lastMessageReadAt: Long = 0,
    val title: String = "",
    val translateMessages: Boolean = false
) : Parcelable {

    /**
     * A thread counts as a group only with more than two participants, so a thread with exactly
     * two is not a group.
     */
    fun isGroupChat(): Boolean {
        return participants.size > 2
    }

    // Role of the first participant, or the student role when there is none.
    fun participantRole(): Int {
        return participants.takeIf { it.isNotEmpty() }
            ?.firstOrNull()?.role ?: R.string.student_type
    }

    /**
     * Sorts by first name and joins with the default comma-space separator, so participants Zoe
     * and Ana give "Ana, Zoe".
     */
    fun threadName(): String {
        return participants.sortedBy { it.firstName }
            .joinToString { it.firstName }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(participants.size)
        participants.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(wards)
        dest.writeString(threadType)
        dest.writeLong(lastMessageReadAt)
        dest.writeString(title)
        // The flag is stored as 1 or 0, and createFromParcel treats only 1 as true.
        dest.writeInt(if (translateMessages) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThreadUI> = object : Parcelable.Creator<ThreadUI> {
            override fun createFromParcel(source: Parcel): ThreadUI {
                val id = source.readString().orEmpty()
                val size = source.readInt()
                return ThreadUI(
                    id = id,
                    participants = mutableListOf<ParticipantUI>().apply {
                        repeat(size) {
                            val participant = ParticipantUI.CREATOR.createFromParcel(source)
                            add(participant)
                        }
                    },
                    wards = source.readString().orEmpty(),
                    threadType = source.readString().orEmpty(),
                    lastMessageReadAt = source.readLong(),
                    title = source.readString().orEmpty(),
                    translateMessages = source.readInt() == 1
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ThreadUI>(size)
        }
    }
}
