package app.stream.data

import common.FragmentViewModelProvider

data class StreamAnnouncement(
    val id: String,
    val termId: String,
    val classId: String,
    val state: String,
    override val links: List<String>,
    val districtId: String,
    override val createdAt: String,
    override val scheduledAt: String,
    val updatedAt: String,
    val deletedAt: String,
    override val attachments: List<String>,
    val body: String,
    val googleClassroomId: String,
):FragmentViewModelProvider()
