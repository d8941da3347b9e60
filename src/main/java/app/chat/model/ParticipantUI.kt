/*
 * Participant model that implements Parcelable by hand. writeToParcel and createFromParcel must
 * keep the same field order and types, or values are read into the wrong fields.
 */
package app.chat.model

import android.os.Parcel
import android.os.Parcelable

data class ParticipantUI(
    val id: String,
    val firstName: String,
    val lastName: String,
    val avatar: String,
    val role: Int,
    val lastMessageReadAt: Long,
) : Parcelable {
    /**
     * Joins the two names with one space. ChatUI compares title parts against this exact string.
     */
    fun fullName() = "$firstName $lastName"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(avatar)
        dest.writeInt(role)
        dest.writeLong(lastMessageReadAt)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where the Android framework looks for it
         * when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ParticipantUI> = object : Parcelable.Creator<ParticipantUI> {
            override fun createFromParcel(source: Parcel) = ParticipantUI(
                id = source.readString().orEmpty(),
                firstName = source.readString().orEmpty(),
                lastName = source.readString().orEmpty(),
                avatar = source.readString().orEmpty(),
                role = source.readInt(),
                lastMessageReadAt = source.readLong()
            )

            override fun newArray(size: Int) = arrayOfNulls<ParticipantUI>(size)
        }
    }
}
