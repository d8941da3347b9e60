/*
 * MessageUI holds one chat message's display state and writes itself to and from an Android Parcel
 * by hand. writeToParcel and the private constructor must keep the same field order and encoding:
 * booleans as 1 or 0 ints, messageType as its enum name, and attachments as a count followed by
 * each item. createdBy and flagDetails are written inline through their own writeToParcel and read
 * back through their CREATOR objects.
 */
package com.branelor.chat.ui.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import attachments.AttachmentUI as Attachment2
import app.ui.findEnumByName
import app.chat.thread.MessageType
import visibility.MessageVisibility

@Keep
data class MessageUI(
    val deliveryId: String = "",
    val id: String = "",
    val content: String = "",
    var contentTranslation: String = "",
    val chatThreadId: String = "",
    val status: Int = 3,
    val createdAt: String = "",
    val createdBy: RecipientUI = RecipientUI(),
    val associationUI: AssociationUI? = null,
    val messageAttachments: List<Attachment2> = emptyList(),
    val showError: Boolean = false,
    var isFlagged: Boolean = false,
    var isTranslated: Boolean = false,
    var flagDetails: FlagDetailsUI = FlagDetailsUI(),
    val wards: String = "",
    val messageType: MessageType = MessageType.MESSAGE_TYPE_DEFAULT,
    val markAsRead: Boolean = false,
    val visibility: String = "",
    val translationLanguage:String = ""
) : Parcelable {

    /**
     * Declared in the body rather than the constructor, so it is left out of equals, hashCode,
     * copy and the parcel, and it is false after unparceling.
     */
    var showTimestamp: Boolean = false

    /**
     * Looks up visibility by name with VISIBILITY_SHOW as the second argument, then compares the
     * result with VISIBILITY_SHOW.
     */
    val isVisible: Boolean
        get() = MessageVisibility::class.findEnumByName(
            visibility,
            MessageVisibility.VISIBILITY_SHOW
        ) == MessageVisibility.VISIBILITY_SHOW

    val isHidden: Boolean
        get() = !isVisible

    // Reads the fields in the same order as writeToParcel writes them.
    private constructor(parcel: Parcel) : this(
        deliveryId = parcel.readString().orEmpty(),
        id = parcel.readString().orEmpty(),
        content = parcel.readString().orEmpty(),
        contentTranslation = parcel.readString().orEmpty(),
        chatThreadId = parcel.readString().orEmpty(),
        status = parcel.readInt(),
        createdAt = parcel.readString().orEmpty(),
        createdBy = RecipientUI.CREATOR.createFromParcel(parcel),
        associationUI = parcel.readParcelable(AssociationUI::class.java.classLoader),
        messageAttachments = parcel.run {
            // Mirrors the count-then-items layout that writeToParcel uses, so the loop reads
            // exactly as many attachments as were written.
            val list: MutableList<Attachment2> = mutableListOf()
            repeat(readInt()) {
                // A null entry read here makes !! throw.
                list.add(readParcelable(Attachment2::class.java.classLoader)!!)
            }
            list
        },
        showError = parcel.readInt() == 1,
        isFlagged = parcel.readInt() == 1,
        isTranslated = parcel.readInt() == 1,
        flagDetails = FlagDetailsUI.CREATOR.createFromParcel(parcel),
        wards = parcel.readString().orEmpty(),
        messageType = MessageType.valueOf(parcel.readString()!!),
        markAsRead = parcel.readInt() == 1,
        visibility = parcel.readString().orEmpty(),
        translationLanguage = parcel.readString().orEmpty()
    )

    /**
     * Android looks up the static CREATOR field to rebuild MessageUI instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<MessageUI> {
        override fun createFromParcel(parcel: Parcel): MessageUI {
            return MessageUI(parcel)
        }

        override fun newArray(size: Int): Array<MessageUI?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Any field added or moved here must be added or moved in the private constructor too, or
     * every later read gets the wrong data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(deliveryId)
            writeString(id)
            writeString(content)
            writeString(contentTranslation)
            writeString(chatThreadId)
            writeInt(status)
            writeString(createdAt)
            // Written without a null marker, so the constructor reads it straight through
            // RecipientUI.CREATOR.
            createdBy.writeToParcel(parcel, flags)
            writeParcelable(associationUI, flags)
            writeInt(messageAttachments.size)
            messageAttachments.forEach { writeParcelable(it, flags) }
            writeInt(if (showError) 1 else 0)
            writeInt(if (isFlagged) 1 else 0)
            writeInt(if (isTranslated) 1 else 0)
            flagDetails.writeToParcel(parcel, flags)
            writeString(wards)
            // Written by name so that MessageType.valueOf can read it back; a name that is not a
            // constant makes valueOf throw.
            writeString(messageType.name)
            writeInt(if (markAsRead) 1 else 0)
            writeString(visibility)
            writeString(translationLanguage)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0
}
