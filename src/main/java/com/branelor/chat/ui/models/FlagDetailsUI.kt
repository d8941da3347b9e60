package com.branelor.chat.ui.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import app.chat.model.FlagResolutionType
import app.chat.model.MessageFlagStatus

@Keep
@Parcelize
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

    fun isFlagVisible(userId: String): Boolean {
        return (isOpen() && isUnresolved() && isFlaggedByMe(userId)) ||
                (isClosed() && isResolved() && false)
    }

    fun isResolutionVisible(userId: String): Boolean {
        return isClosed() && isResolved() && isFlaggedByMe(userId)
    }

    fun isFlaggedByMe(userId: String): Boolean {
        return userId == reportedBy.userId
    }
}
