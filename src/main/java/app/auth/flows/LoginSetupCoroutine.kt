/*
 * Runs the setup after a successful login, choosing a path from the current user info: staff are
 * rejected, guardians load their wards and each ward's rooms, users of this client load rooms, and
 * anyone else is rejected. It then loads profile and settings, stores the remember-me preferences,
 * routes to pending terms or a main tab, and keeps collecting user settings. Any exception along
 * the way, including the ones thrown here to reject a user, is caught and its message shown as an
 * error on the main dispatcher.
 */
package app.auth.flows

import com.branelor.auth.login.ui.LoginViewModel
import com.branelor.ruralvista.R
import app.core.SuccessUiState
import app.core.orFalse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import model.MessageType
import app.rooms.Ward

suspend fun loginSetup(viewModel: LoginViewModel, username: String) {
    // The try block yields null only after the settings flow below finishes collecting; an
    // exception yields its message, or an empty string when it has none, and that empty message is
    // still shown.
    val errorMessage = try {
        val authRepository = viewModel.authRepository
        when {
            // The staff check runs before the guardian check, so a staff user who is also a
            // guardian is rejected.
            authRepository.userInfoFlow.value.roomsRole == "staff" -> {
                authRepository.emitLoggedOut()
                throw IllegalStateException(viewModel.getLocalizedString(R.string.staff_error_message))
            }

            authRepository.userInfoFlow.value.isGuardian() -> {
                // Each emission of the wards flow goes through the access check first; first()
                // then waits for the first success and cancels the flow, and throws if the flow
                // ends without one.
                val wards: List<Ward> = viewModel.roomsInfoRepository.getWards()
                    .onEach { ClassAccessCheckCoroutine(viewModel, null).invoke(it, null) }
                    .filterIsInstance<SuccessUiState>()
                    .map { it.getValue() as List<Ward> }
                    .first()
                // Rooms are loaded one ward at a time, each waiting for its first success before
                // the next starts.
                for (ward in wards) {
                    viewModel.classesRepository.loadRooms(ward.userId)
                        .onEach { RoomAccessErrorCoroutine(viewModel, null).invoke(it, null) }
                        .filterIsInstance<SuccessUiState>()
                        .first()
                }
                // Restore the last selected ward, falling back to the first one
                val selectedWard = wards.firstOrNull {
                    // The preference is read again for each ward compared; a stored id that
                    // matches no ward, or none stored, falls back to the first ward, and an empty
                    // ward list skips class selection.
                    it.userId == viewModel.sharedPreferencesManager.getString("last_selected_ward", null)
                } ?: wards.firstOrNull()
                if (selectedWard != null) {
                    viewModel.classesRepository.updateWardClasses(selectedWard.userId)
                    viewModel.classesRepository.selectDefaultClassIfNeeded()
                }
            }

            authRepository.userInfoFlow.value.clientId == viewModel.clientId -> {
                viewModel.classesRepository.loadRooms(null)
                    .onEach { ClassAccessErrorCoroutine(viewModel, null).invoke(it, null) }
                    .filterIsInstance<SuccessUiState>()
                    .first()
                viewModel.classesRepository.selectDefaultClassIfNeeded()
            }

            else -> {
                authRepository.emitLoggedOut()
                throw IllegalStateException(viewModel.getLocalizedString(R.string.you_dont_have_access_to_rooms))
            }
        }
        // Unlike the first() calls above, firstOrNull() gives null when no settings success
        // arrives, so the FCM token is fetched only when profile and settings both loaded;
        // flatMapLatest drops settings loading for an older profile when a newer profile success
        // arrives.
        val profileResult = viewModel.roomsInfoRepository.getProfile()
            .onEach { RoomsInfoErrorCoroutine(viewModel, null).invoke(it, null) }
            .filterIsInstance<SuccessUiState>()
            .flatMapLatest { viewModel.loadSettings(it) }
            .onEach { LoginChatInfoHandler(viewModel, null).invoke(it, null) }
            .filterIsInstance<SuccessUiState>()
            .firstOrNull()
        if (profileResult != null) {
            authRepository.fetchFcmToken()
        }
        // Remember-me is stored only for a non-blank username while login is available; otherwise
        // both keys are reset, so a login with an empty username clears a previously remembered
        // email.
        if (!username.isBlank() && viewModel.loginAvailable.value.orFalse()) {
            authRepository.sharedPreferences.setBoolean("remember_me", true)
            authRepository.sharedPreferences.setString("remembered_email", username)
        } else {
            authRepository.sharedPreferences.setBoolean("remember_me", false)
            authRepository.sharedPreferences.setString("remembered_email", "")
        }
        // With terms pending, the session is marked successful instead of calling onLoggedIn.
        if (authRepository.userInfoFlow.value.pendingTermsOfUse) {
            viewModel.mutableLoading.postValue(false)
            authRepository.sessionState.value = SuccessUiState(true)
        } else {
            val currentScreen = viewModel.classesRepository.lastSelectedTab
            // A last tab of LOGIN is replaced by STREAMS so the user does not land back on the
            // login tab.
            viewModel.classesRepository.selectTab(
                currentScreen.takeIf { it != MessageType.LOGIN } ?: MessageType.STREAMS
            )
            authRepository.onLoggedIn()
        }
        authRepository.userSettingsFlow(authRepository.getBareUserToken())
            .collect { viewModel.handleUserResult(it) }
        null
    } catch (e: Exception) {
        e.message ?: ""
    }
    errorMessage?.let {
        withContext(Dispatchers.Main) { viewModel.showError(it, true) }
    }
}
