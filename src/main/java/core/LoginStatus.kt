package core

/**
 * Whether the user has a classroom (rooms) session: what the main screen reads to show the rooms side or its log-in.
 */
data class LoginStatus(val isLoggedIn: Boolean)
