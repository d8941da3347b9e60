/*
 * Immutable thread info screen state with all four fields nullable; toString prints them under the
 * short name State.
 */
package app.chat.threadinfo

import com.branelor.chat.ui.models.ThreadUI

data class ThreadInfoState(
    val threadUI: ThreadUI?,
    val threadId: String?,
    val attachments: List<Any>?,
    val participants: List<Any>?
) {
    override fun toString(): String {
        return "State(" +
            "threadUI=$threadUI, " +
            "threadId=$threadId, " +
            "attachments=$attachments, " +
            "participants=$participants" +
            ")"
    }
}
