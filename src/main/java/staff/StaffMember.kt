package staff

/** A member of a school's staff directory, as the directory API describes them. */
data class StaffMember(
    val id: Long,
    val thumbnailUrl: String,
    val firstName: String,
    val lastName: String,
    val fullName: String,
    val email: String,
    val phoneNumber: String,
    val pageUrl: String,
    val title: String,
    val department: String,
    val filterColor: String,
)
