package com.branelor.auth.login.ui

import app.analytics.EventTracker
import android.app.Application
import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebView
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.auth.flows.RememberedEmailCoroutine
import app.auth.flows.loginError
import app.auth.flows.loginSetup
import app.auth.flows.loginStatus
import app.auth.session.AuthRepository
import app.auth.session.ResetPasswordFlow
import app.auth.flows.ResetPasswordCoroutine
import app.ui.NavigationViewModel
import app.rooms.classes.ClassesViewModel
import com.branelor.auth.login.ui.adapters.CountryCode
import com.branelor.ruralvista.R
import app.core.EncryptedPrefs as EncryptedSharedPreferencesManager
import app.core.FeatureFlags as FlagManager
import app.core.isNotBlank
import app.core.orFalse
import dagger.hilt.android.lifecycle.HiltViewModel
import dispatchers.DispatchersProvider
import java.util.Locale
import com.google.i18n.phonenumbers.PhoneNumberUtil
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.rooms.wards.WardRepository
import app.subscriptions2.MobileSettingsDetails
import app.data.ResponseMapper
import app.rooms.RoomsUser
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val application: Application,
    private val appScope: CoroutineScope,
    private val analytics: EventTracker,
    val authRepository: AuthRepository,
    internal val classesRepository: ClassesViewModel,
    internal val roomsInfoRepository: WardRepository,
    internal val flagManager: FlagManager,
    internal val clientId: Int,
    private val dispatchersProvider: DispatchersProvider,
    internal val schoolId: Long,
    internal val sharedPreferencesManager: EncryptedSharedPreferencesManager
) : NavigationViewModel() {

    private val mutableErrorMessage = MutableLiveData<String?>()
    val errorMessage: LiveData<String?> = mutableErrorMessage

    internal val mutableLoading = MutableLiveData<Boolean?>(null)
    val loading: LiveData<Boolean?> = mutableLoading

    private val mutableSuccess = MutableLiveData<Boolean?>()
    val success: LiveData<Boolean?> = mutableSuccess

    private val mutableNavigation = MutableLiveData<String?>()
    val navigation: LiveData<String?> = mutableNavigation

    private val mutableSnackbar = MutableLiveData<String?>()
    val snackbar: LiveData<String?> = mutableSnackbar

    private val isSending = MutableStateFlow(false)
    val isBusy: LiveData<Boolean> = isSending.asLiveData()

    internal val loadingFlow = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = loadingFlow

    private val selectedCountry = MutableStateFlow(CountryCode())
    val selectedCountryFlow: StateFlow<CountryCode> = selectedCountry

    private val countryCodes = MutableStateFlow<List<CountryCode>>(emptyList())
    /** The countries the picker offers (its `countries` argument). */
    val countries: StateFlow<List<CountryCode>> = countryCodes

    /** The picker's choice (its `onCountryCodeSelected` argument): the phone page shows and dials with it. */
    fun selectCountry(country: CountryCode) {
        selectedCountry.value = country
    }

    private val phoneNumberState = MutableStateFlow<String?>(null)

    internal val loginAvailable = MutableStateFlow(true)

    /**
     * Always emits true; repeated values are skipped.
     */
    val buttonEnabled: LiveData<Boolean> =
        (loginAvailable as Flow<Boolean>).distinctUntilChanged().asLiveData()

    init {
        // Resume the session automatically when a refresh token is stored
        if (loginAvailable.value &&
            !authRepository.sharedPreferences.getString("refresh_token", null).isNullOrBlank()
        ) {
            showLoading()
            authRepository.resetLoginState()
            authRepository.refreshSession()
                .onEach {
                    RememberedEmailCoroutine(this@LoginViewModel, null).invoke(app.core.SuccessUiState(it), null)
                    mutableLoading.value = false
                    mutableSuccess.value = true
                }
                .catch { showError(it.message.orEmpty(), true) }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Fills the phone log-in page's country list once: every country the device knows, named in the app's language.
     */
    fun initCountryPickerList(context: Context) {
        if (countryCodes.value.isNotEmpty()) {
            return
        }
        val locale = context.resources.configuration.locales[0]
        countryCodes.value = Locale.getISOCountries()
            .map { code ->
                CountryCode(name = Locale("", code).getDisplayCountry(locale), flagDrawable = R.drawable.ic_country_flag,
                    countryCodeNumber = "+" + PhoneNumberUtil.getInstance().getCountryCodeForRegion(code), countryCode = code)
            }
            .sortedBy { it.name }
    }

    fun sendVerificationCode(phoneNumber: String? = null, verificationCode: String? = null) {
        showLoading()
        authRepository.resetLoginState()
        // Fall back to the last used phone number when none is given
        val fullPhoneNumber = (if (phoneNumber.isNotBlank()) phoneNumber else null)
            ?: phoneNumberState.value.orEmpty()
        phoneNumberState.value = fullPhoneNumber
        authRepository.loginWithPhone(fullPhoneNumber, verificationCode)
            .onEach {
                mutableLoading.value = false
                loginError(this@LoginViewModel, it, verificationCode)
                if (verificationCode == null) {
                    mutableNavigation.value = fullPhoneNumber
                }
            }
            .catch { e ->
                showError(e.message.orEmpty(), false)
            }
            .launchIn(viewModelScope)
    }

    /** The forgot-password card is asked for. */
    val forgotPassword = MutableLiveData<Boolean>()

    /** A message (string resource) to show once something asked for is done, e.g. the reset e-mail sent. */
    @JvmField
    val successMessage = MutableLiveData<Int>()

    /** The social log-in page to open (LoginClickListener2), shown in the log-in web page. */
    val socialLoginUrl = MutableLiveData<String?>()

    /** The social log-in page is shown over the log-in pages; false closes it. */
    val isOverlayVisible = MutableLiveData<Boolean>()

    /** The one-time code card is shown; false closes it. */
    val showCodeInput = MutableLiveData<Boolean>()

    /** Asks the backend to send password-reset instructions to [email] (the forgot-password card). */
    fun resetPassword(email: String) {
        viewModelScope.launch {
            ResetPasswordFlow(authRepository, email)().collect { ResetPasswordCoroutine(this@LoginViewModel, null).invoke(it, null) }
        }
    }

    fun login(username: String, password: String) {
        showLoading()
        authRepository.resetLoginState()
        viewModelScope.launch {
            try {
                loginStatus(this@LoginViewModel, username, authRepository.login(username, password))
            } catch (e: IllegalStateException) {
                showError(e.message.orEmpty(), false)
            }
        }
    }

    fun launchRequest(getToken: String?) {
        showLoading()
        appScope.launch(dispatchersProvider.io) {
            loginSetup(this@LoginViewModel, getToken.orEmpty())
        }
    }

    /**
     * Clears the web storage, the cookies and the WebView's history, cache and form data
     *
     * @param view The WebView to clear
     */
    fun clearWebData(view: WebView) {
        if (authRepository.loginResult.value.value is app.core.SuccessUiState) {
            return
        }
        WebStorage.getInstance().deleteAllData()
        CookieManager.getInstance().apply {
            removeAllCookies(null)
            flush()
            setAcceptCookie(true)
            setAcceptThirdPartyCookies(view, true)
            view.clearHistory()
            view.clearCache(true)
            view.clearFormData()
            view.clearSslPreferences()
        }
    }

    /**
     * Get a localized string from the resources
     *
     * @param resId The string resource ID
     * @return The localized string
     */
    fun getLocalizedString(@StringRes resId: Int): String {
        return application.getString(resId)
    }

    /**
     * Shows the error message
     */
    fun showError(message: String, shouldLogout: Boolean) {
        mutableLoading.value = false
        mutableErrorMessage.value = message
        if (shouldLogout) {
            authRepository.logout()
        }
    }

    /**
     * The signed-in rooms user ([profile], who-am-I) taken into the session: their notification preferences, the flag
     * client identified with them (their client and kind), then the client's settings read and their URLs stored.
     */
    fun loadSettings(profile: app.core.SuccessUiState): Flow<app.core.ValueSource> {
        val user = profile.data as RoomsUser
        authRepository.services.value = user.services
        flagManager.client.identify(
            LDContext.builder(user.id)
                .set("client_id", LDValue.of(user.clientId))
                .set("entity_type", LDValue.of(user.entityType))
                .build()
        )
        return ResponseMapper(roomsInfoRepository, 5, user.clientId.ifEmpty { clientId.toString() }).flow
    }

    /** The client's mobile settings read at sign-in, saved as the flags the screens read. */
    fun handleUserResult(state: app.core.ValueSource) {
        val settings = (state as? app.core.SuccessUiState)?.data as? MobileSettingsDetails ?: return
        flagManager.storeBoolean("flagged_messages", settings.flaggedMessages)
        flagManager.storeValue(settings.chatMaxParticipants, "chat_max_participants")
    }

    /**
     * Shows the loading view
     */
    fun showLoading() {
        if (!mutableLoading.value.orFalse()) {
            mutableLoading.value = true
        }
    }
}
