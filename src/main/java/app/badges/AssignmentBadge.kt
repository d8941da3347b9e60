package app.badges

/** The unread count of one feature ([type]) of one class. */
data class AssignmentBadge(
    val count: Int,
    val classId: String,
    val type: BadgeType
)
