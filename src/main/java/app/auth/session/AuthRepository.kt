/*
 * Keeps the signed-in session in MutableStateFlows that screens observe: the tokens, the user
 * decoded from the token, the login status and the notification preferences. Login, phone login
 * and token refresh call the API. When the result holds a token, both tokens pass through
 * saveRefreshToken and saveUserToken, which store them in encrypted prefs, decode the user token's
 * payload into userInfoState and give the token to the interceptor. checkSession and
 * ValidateSessionLambda end a session by blanking the token, resetting user state and prefs, and
 * publishing logged-out code -1. Smaller requests go to per-call classes that read the API and
 * state back from this repository.
 */
package app.auth.session

import android.os.Build
import app.core.EncryptedPrefs
import app.core.ErrorUiState
import app.core.LoadingUiState
import app.core.OnceValueHolder
import app.core.SuccessUiState
import app.core.ValueSource
import app.data.ResponseMapper
import app.auth.mapper.UserInfoMapper
import app.auth.state.AssessmentState
import app.feed.NotificationService
import dispatchers.DispatchersProvider
import app.core.isNotBlank
import app.core.orTrue
import app.core.orZero
import app.auth.model.UserInfo
import app.network.execute as safeApiCall
import com.branelor.auth.provider.repository.models.AuthTokenDTO
import com.branelor.auth.provider.repository.models.LoginUserDTO
import com.branelor.auth.provider.repository.models.RefreshTokenDTO
import com.branelor.auth.provider.repository.models.TermsOfUseDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import com.branelor.auth.provider.repository.models.AuthServiceUserDTO
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import java.nio.charset.Charset
import java.util.Base64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The constructor properties are public so the per-call classes in this package can reach the API,
 * prefs and state flows through the repository they receive.
 */
class AuthRepository(
    val id: Int,
    val api: AuthApi,
    val mapper: UserInfoMapper,
    val authTokenInterceptor: AuthTokenInterceptor,
    val sharedPreferences: EncryptedPrefs,
    val dispatchersProvider: DispatchersProvider,
) {

    /**
     * Starts as an ErrorUiState with code 0, the same value that resetLoginState and
     * emitLoggedOut() restore, so it means no attempt yet.
     */
    val loginState = MutableStateFlow<OnceValueHolder<ValueSource>>(
        OnceValueHolder(ErrorUiState(false, errorCode = 0)),
    )
    /**
     * Points to the same flow object as loginState, as the other paired aliases here do, so a
     * write to one is seen through both.
     */
    val loginResult = loginState

    val sessionState = MutableStateFlow<ValueSource>(ErrorUiState(false, errorCode = 0))
    val sessionStateFlow = sessionState

    val userInfoState = MutableStateFlow(AssessmentState())
    val userInfoFlow = userInfoState
    /** The signed-in user's info, as the screens read it */
    val currentUser get() = userInfoFlow

    val refreshTokenState = MutableStateFlow("")
    val refreshTokenFlow = refreshTokenState

    /**
     * Holds the last value passed to saveUserToken unchanged; checkSession treats blank as logged
     * out, and a new instance starts blank.
     */
    val userTokenState = MutableStateFlow("")
    val userTokenFlow = userTokenState

    val timeZoneState = MutableStateFlow("")
    val timeZoneFlow = timeZoneState

    /**
     * Starts empty; updateService replaces or appends entries keyed by service.
     */
    val servicesState = MutableStateFlow(emptyList<NotificationService>())
    val servicesFlow = servicesState
    /** The user's notification preferences, as the log-in set-up fills them from the rooms user */
    val services get() = servicesState
    val subscriptionFlow get() = servicesState

    /**
     * Reads prefs rather than userTokenFlow, which starts empty at construction even when a token
     * was stored earlier.
     */
    fun getUserToken(): String? =
        sharedPreferences.getString("user_token", null)

    /**
     * Holds the last FCM token stored by registerFcmToken, which compares against it to skip
     * repeats.
     */
    fun getFirebaseToken(): String? =
        sharedPreferences.getString("firebase_token", null)

    fun logout() {
        // Only publishes a loading state; tokens, prefs and user info stay as they are.
        loginState.value = OnceValueHolder(LoadingUiState(false))
    }

    /** Logs out in [scope]: the device's push token is deleted for the user, then the session and the stored settings are cleared (checkSession's work). */
    fun logout(scope: CoroutineScope) = checkSession(scope)

    /** Back to the state before any log-in attempt, so a new attempt's result is seen afresh. */
    fun resetLoginState() {
        loginState.value = OnceValueHolder(ErrorUiState(false, errorCode = 0))
    }

    /** Trades the stored refresh token for a new user token. */
    fun refreshSession(): Flow<UserInfo> = flow {
        // The refresh token comes from prefs, not refreshTokenFlow, so a token stored before this
        // instance existed is still sent.
        val result = safeApiCall {
            api.refreshToken(RefreshTokenDTO(refreshToken = sharedPreferences.getString("refresh_token", null)))
        }
        // Anything but a success that carries an AuthTokenDTO fails the flow with an
        // IllegalStateException, whose message is the error's message or empty; in that case no
        // token is stored.
        val token = (result as? SuccessUiState)?.data as? AuthTokenDTO
            ?: throw IllegalStateException((result as? ErrorUiState)?.message.orEmpty())
        val userInfo = UserInfoMapper.map(token)
        // Both tokens are stored before emitting, so collectors see the interceptor already using
        // the new token.
        saveRefreshToken(userInfo.refreshToken)
        saveUserToken(userInfo.userToken)
        emit(userInfo)
    }

    /** Trades the stored refresh token for a new token, stored as the user's; the result carries the [AuthTokenDTO]. A refused trade ends the session, as the session check ends it. */
    suspend fun refreshToken(): ValueSource {
        val result = safeApiCall {
            api.refreshToken(RefreshTokenDTO(refreshToken = sharedPreferences.getString("refresh_token", null)))
        }
        // Unlike refreshSession, a failure is not thrown; the raw result is returned in both
        // cases.
        val token = (result as? SuccessUiState)?.data as? AuthTokenDTO
        if (token != null) {
            val userInfo = UserInfoMapper.map(token)
            saveRefreshToken(userInfo.refreshToken)
            saveUserToken(userInfo.userToken)
        } else {
            // A refused or failed refresh runs the same logout path as checkSession before
            // returning.
            ValidateSessionLambda(this)()
        }
        return result
    }

    /** Logs in with e-mail and password; a granted token is stored as the user's. */
    suspend fun login(username: String, password: String): ValueSource {
        // The result is returned unchanged. Tokens are stored only when the success data is an
        // AuthTokenDTO, so an error leaves any earlier session in place.
        val result = safeApiCall { api.login(LoginUserDTO(userName = username, password = password)) }
        val token = (result as? SuccessUiState)?.data as? AuthTokenDTO
        if (token != null) {
            val userInfo = UserInfoMapper.map(token)
            saveRefreshToken(userInfo.refreshToken)
            saveUserToken(userInfo.userToken)
        }
        return result
    }

    /** Without a code, asks for a one-time code for the phone number; with one, logs in with it. */
    fun loginWithPhone(phoneNumber: String, verificationCode: String?): Flow<ValueSource> = flow {
        // First step: asks for a one-time code and emits the single resulting state. The caller
        // then calls again with the code for the second step.
        if (verificationCode == null) {
            emit(safeApiCall {
                api.passwordlessLogin(LoginUserDTO(grantType = "authorization_code", phoneNumber = phoneNumber))
            })
        } else {
            // emitAll forwards every state of the code-login flow to this flow's collector.
            emitAll(AuthorizationCodeLoginFlow(this@AuthRepository, phoneNumber, verificationCode).execute())
        }
    }

    /** The signed-in user's access token, without its type, as the calls that name the user by it send it. */
    fun getBareUserToken(): String = userTokenFlow.value.removePrefix("Bearer ")

    /** The client's mobile settings (flagged messages, chat participants, ...), read with the user token [userToken]. */
    fun userSettingsFlow(userToken: String): Flow<ValueSource> = ResponseMapper(this, 1, userToken).flow

    /**
     * Cold flow: each collection makes one terms-of-use request. filterIsInstance drops error
     * states, so a failed request completes the flow without emitting.
     */
    fun getTermsOfUse(): Flow<TermsOfUseDTO> =
        flow<Any?> { RefreshFlowLambda(this@AuthRepository)(this) }
            .filterIsInstance<SuccessUiState>()
            .map { it.data as TermsOfUseDTO }

    fun emitLoggedOut(errorCode: Int = 0) {
        // checkSession and ValidateSessionLambda pass -1; the default 0 gives the same value as
        // the initial and reset state.
        loginState.value = OnceValueHolder(ErrorUiState(false, errorCode = errorCode))
    }

    fun registerFcmToken(userToken: String, fcmToken: String) {
        // Skips blank inputs and a token equal to the stored one. The token is stored before the
        // request, so a later call with it is skipped whatever the request's outcome.
        if (userToken.isNotEmpty() && fcmToken.isNotEmpty() && fcmToken != getFirebaseToken()) {
            sharedPreferences.setString("firebase_token", fcmToken)
            // A fresh Job and scope for each registration keep the request apart from any caller's
            // scope; the Job is also handed to RegisterFcmTokenLambda.
            val job = Job()
            val scope = CoroutineScope(dispatchersProvider.io + job)
            scope.launch {
                RegisterFcmTokenLambda(this@AuthRepository, userToken, job)()
            }
        }
    }

    fun fetchFcmToken() {
        if (getFirebaseToken().isNullOrEmpty()) {
            // Registration happens later, in Firebase's success callback, with the user token
            // current at that time; only a success listener is added.
            FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                registerFcmToken(userTokenFlow.value, token)
            }
        } else {
            registerFcmToken(userTokenFlow.value, getFirebaseToken().orEmpty())
        }
    }

    fun onLoggedIn() {
        Timber.d("Logged IN : ${true}")
        // Whatever pendingTermsOfUse and the earlier login value are, each branch publishes
        // SuccessUiState(true).
        if (userInfoFlow.value.pendingTermsOfUse) {
            if (!(loginResult.value.value.value as Boolean)) {
                loginState.value = OnceValueHolder(SuccessUiState(true))
            } else {
                loginState.value = OnceValueHolder(SuccessUiState(true))
            }
        } else {
            loginState.value = OnceValueHolder(SuccessUiState(true))
        }
    }

    fun checkSession(scope: CoroutineScope) {
        // A non-blank token means a live session: on the IO dispatcher in scope, the device-token
        // deletion runs before local state is cleared.
        if (userTokenFlow.value.isNotBlank()) {
            scope.launch(dispatchersProvider.io) {
                ValidateSessionLambda(this@AuthRepository)()
            }
        } else {
            // With no token, local state is cleared at once with the same steps as
            // ValidateSessionLambda, ending with logged-out code -1.
            saveUserToken("")
            userInfoState.value = AssessmentState()
            sharedPreferences.resetDefaults()
            emitLoggedOut(-1)
        }
    }

    fun saveRefreshToken(refreshToken: String) {
        // The token is stored before the flow is updated; a blank value is stored as it is.
        sharedPreferences.setString("refresh_token", refreshToken)
        refreshTokenState.value = refreshToken
    }

    fun saveUserToken(userToken: String) {
        // The flow is updated first, even when decoding below fails.
        userTokenState.value = userToken
        // A blank token is stored and given to the interceptor, but userInfoState is left alone,
        // so logout paths reset it themselves, as checkSession and ValidateSessionLambda do.
        if (userToken.isBlank()) {
            sharedPreferences.setString("user_token", userToken)
            authTokenInterceptor.token = userToken
            return
        }

        // The user claims are read from the token's payload segment.
        val userInfo = try {
            // A JWT is header.payload.signature, and index 1 is the payload; a token with no dot
            // throws IndexOutOfBoundsException, which is caught below.
            val encodedCredentials = userToken.split(".")[1]
            // java.util.Base64 is used only above API level O; O and below use android.util.Base64
            // with URL_SAFE. Both decode the URL-safe alphabet.
            val decodedBytes = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                Base64.getUrlDecoder().decode(encodedCredentials.toByteArray(Charset.forName("UTF-8")))
            } else {
                android.util.Base64.decode(encodedCredentials.toByteArray(Charset.forName("UTF-8")), android.util.Base64.URL_SAFE)
            }
            Gson().fromJson(
                String(decodedBytes, Charset.forName("UTF-8")),
                AuthServiceUserDTO::class.java,
            )
        } catch (throwable: Exception) {
            // Any decoding or parsing failure is logged and gives null, so the state below is
            // built from the fallbacks.
            Timber.e(
                throwable,
                throwable.message ?: "",
                arrayOf<Any>(arrayOf<Any>()),
            )
            null
        }

        userInfoState.value = AssessmentState(
            userInfo?.client.orZero(),
            userInfo?.email ?: "",
            userInfo?.avatar ?: "",
            userInfo?.roles?.roomsRole ?: "",
            userInfo?.pendingTermsOfUse.orTrue(),
            userInfo?.sub ?: "",
        )

        // The token is stored and given to the interceptor after the user state is set, so prefs,
        // the interceptor and userTokenFlow end with the same value.
        sharedPreferences.setString("user_token", userToken)
        authTokenInterceptor.token = userToken
    }

    fun updateService(service: NotificationService) {
        // Upsert keyed by service. For example, [a, b] with b updated gives [a, b'] in the same
        // order, and adding a new c gives [a, b, c].
        val hasConfigured = servicesState.value.any { serviceRow ->
            serviceRow.service == service.service
        }

        if (hasConfigured) {
            val value = servicesState.value
            servicesState.value = value.map { serviceRow ->
                if (serviceRow.service == service.service) {
                    // A new row is built from the argument's service, channel and enabled rather
                    // than storing the argument itself.
                    NotificationService(
                        service = service.service,
                        channel = service.channel,
                        enabled = service.enabled,
                    )
                } else {
                    serviceRow
                }
            }
        } else {
            servicesState.value = servicesState.value + service
        }
    }

    /** The time zones a user can pick, as the time-zones call's state (success with the list, or the error). */
    fun getTimezones(): kotlinx.coroutines.flow.Flow<ValueSource> = kotlinx.coroutines.flow.flow {
        // Each state from TimeZonesFlow is emitted again as it is, in order.
        TimeZonesFlow(this@AuthRepository).execute().collect { emit(it) }
    }
}
