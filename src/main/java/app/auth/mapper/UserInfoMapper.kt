package app.auth.mapper

import app.auth.model.UserInfo
import com.branelor.auth.provider.repository.models.AuthTokenDTO

/**
 * Maps the auth service's token answer to the [UserInfo] the app keeps: the user token is the value of the
 * Authorization header ("<token type> <access token>", as the login web page stores it), with its refresh token.
 */
class UserInfoMapper {
    companion object {
        @JvmStatic
        fun map(token: AuthTokenDTO): UserInfo =
            UserInfo(userToken = "${token.tokenType} ${token.accessToken}", refreshToken = token.refreshToken)
    }
}
