package app.auth.state

/** The logged-in user's account, read from the claims of the user token. */
data class AssessmentState(
    val clientId: Int = 0,
    val email: String = "",
    val avatar: String = "",
    val roomsRole: String = "",
    val pendingTermsOfUse: Boolean = false,
    val userId: String = "",
) {
    /** Whether the account is a parent's (the rooms role "guardian"), who sees a ward's data rather than their own. */
    fun isGuardian(): Boolean = roomsRole == "guardian"

    /** Whether the account may only view the class's work (a parent's): the stream shows "View" rather than submit or start. */
    fun isViewOnly(): Boolean = isGuardian()
}
