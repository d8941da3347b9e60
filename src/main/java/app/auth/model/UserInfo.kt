package app.auth.model

/** The tokens of a logged-in user, mapped from the auth service's token answer. */
data class UserInfo(
    @JvmField val userToken: String = "",
    @JvmField val refreshToken: String = "",
)
