package staff

/** One page of the staff directory: the staff members on it and how many pages the directory has. */
data class StaffDirectory(
    val staffMembers: List<StaffMember>,
    val totalPages: Int,
)
