/*
 * Holds a message flag's status, reporter and resolution for the UI, and decides for a given user
 * id whether the flag or its resolution should show. Status and resolutionType are separate
 * fields, so the visibility checks combine both with whether that user reported the flag. It
 * writes itself to a Parcel by hand, and CREATOR must read the fields back in the same order.
 */
package com.branelor.chat.ui.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.chat.model.FlagResolutionType
import app.chat.model.MessageFlagStatus

@Keep
data class FlagDetailsUI(
    val status: MessageFlagStatus = MessageFlagStatus.MESSAGE_FLAG_STATUS_OPEN,
    val messageFlagId: String = "",
    val reportedBy: ReporterUI = ReporterUI(),
    val resolvedAt: String = "",
    val resolutionType: FlagResolutionType = FlagResolutionType.RESOLUTION_TYPE_UNRESOLVED
) : Parcelable {
    fun isOpen(): Boolean {
        return status == MessageFlagStatus.MESSAGE_FLAG_STATUS_OPEN
    }

    private fun isClosed(): Boolean {
        return status == MessageFlagStatus.MESSAGE_FLAG_STATUS_CLOSED
    }

    fun isUnresolved(): Boolean {
        return !isResolved()
    }

    fun isResolved(): Boolean {
        return resolutionType == FlagResolutionType.RESOLUTION_TYPE_RESOLVED
    }

    /**
     * Evaluates true only for an open, unresolved flag reported by userId.
     */
    fun isFlagVisible(userId: String): Boolean {
        return (isOpen() && isUnresolved() && isFlaggedByMe(userId)) ||
                (isClosed() && isResolved() && false)
    }

    /**
     * Shows the resolution only to the reporter, once the flag is both closed and resolved.
     */
    fun isResolutionVisible(userId: String): Boolean {
        return isClosed() && isResolved() && isFlaggedByMe(userId)
    }

    fun isFlaggedByMe(userId: String): Boolean {
        return userId == reportedBy.userId
    }

    override fun describeContents() = 0

    /**
     * Enums are written by name, and reportedBy is written inline between the strings, matching
     * the read order in CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status.name)
        dest.writeString(messageFlagId)
        reportedBy.writeToParcel(dest, flags)
        dest.writeString(resolvedAt)
        dest.writeString(resolutionType.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlagDetailsUI> = object : Parcelable.Creator<FlagDetailsUI> {
            // A null enum name throws at the non-null assertion and an unknown one throws at
            // valueOf, while null strings become empty.
            override fun createFromParcel(source: Parcel) = FlagDetailsUI(
                status = MessageFlagStatus.valueOf(source.readString()!!),
                messageFlagId = source.readString().orEmpty(),
                reportedBy = ReporterUI.CREATOR.createFromParcel(source),
                resolvedAt = source.readString().orEmpty(),
                resolutionType = FlagResolutionType.valueOf(source.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<FlagDetailsUI>(size)
        }
    }
}
