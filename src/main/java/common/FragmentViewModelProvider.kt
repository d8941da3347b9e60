package common

import com.branelor.attachments.provider.domain.Attachment

/** The message of a class stream entry (announcement, assignment, assessment): what the post list shows of each. */
abstract class FragmentViewModelProvider {
    abstract fun links(): List<String>
    abstract fun createdAt(): String
    abstract fun scheduledAt(): String
    abstract fun attachments(): List<Attachment>
}
