/*
 * Carries one class announcement's fields and acts as a FragmentViewModelProvider. It answers that
 * type's attachments, creation time, links and schedule time from private constructor properties.
 */
package app.stream.data

import com.branelor.attachments.provider.domain.Attachment
import common.FragmentViewModelProvider

data class StreamAnnouncement(
    val id: String,
    val termId: String,
    val classId: String,
    val state: String,
    private val links: List<String>,
    val districtId: String,
    private val createdAt: String,
    private val scheduledAt: String,
    val updatedAt: String,
    val deletedAt: String,
    private val attachments: List<Attachment>,
    val body: String,
    val googleClassroomId: String,
):FragmentViewModelProvider() {
    /**
     * These four values stay private and can only be read through the overrides.
     */
    override fun attachments() = attachments
    override fun createdAt() = createdAt
    override fun links() = links
    override fun scheduledAt() = scheduledAt
}
