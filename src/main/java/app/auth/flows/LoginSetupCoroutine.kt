package app.auth.flows

import com.branelor.auth.login.ui.LoginViewModel
import com.branelor.ruralvista.R
import app.core.SuccessUiState
import core.orFalse
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import navigation.Screen
import app.rooms.Ward

suspend fun loginSetup(viewModel: LoginViewModel, username: String) {
    val errorMessage = try {
        val authRepository = viewModel.authRepository
        when {
            authRepository.userInfoFlow.value.role == "staff" -> {
                authRepository.emitLoggedOut()
                throw IllegalStateException(viewModel.getLocalizedString(R.string.staff_error_message))
            }

            authRepository.userInfoFlow.value.isParent() -> {
                val wards: List<Ward> = viewModel.wardRepository.getWards()
                    .onEach { viewModel.handleWardsResult(it) }
                    .filterIsInstance<SuccessUiState<List<Ward>>>()
                    .map { it.getValue() }
                    .first()
                for (ward in wards) {
                    viewModel.roomsInfoRepository.loadRooms(ward.id)
                        .onEach { viewModel.handleWardRoomsResult(it) }
                        .filterIsInstance<SuccessUiState<*>>()
                        .first()
                }
                // Restore the last selected ward, falling back to the first one
                val selectedWard = wards.firstOrNull {
                    it.id == viewModel.preferences.getString("last_selected_ward", null)
                } ?: wards.firstOrNull()
                if (selectedWard != null) {
                    viewModel.roomsInfoRepository.selectWard(selectedWard.id)
                    viewModel.roomsInfoRepository.refreshRooms()
                }
            }

            authRepository.userInfoFlow.value.retryCount == viewModel.retryLimit -> {
                viewModel.roomsInfoRepository.loadRooms(null)
                    .onEach { viewModel.handleRoomsResult(it) }
                    .filterIsInstance<SuccessUiState<*>>()
                    .first()
                viewModel.roomsInfoRepository.refreshRooms()
            }

            else -> {
                authRepository.emitLoggedOut()
                throw IllegalStateException(viewModel.getLocalizedString(R.string.you_dont_have_access_to_rooms))
            }
        }
        val profileResult = viewModel.wardRepository.getProfile()
            .onEach { viewModel.handleProfileResult(it) }
            .filterIsInstance<SuccessUiState<*>>()
            .flatMapLatest { viewModel.loadSettings(it) }
            .onEach { viewModel.handleSettingsResult(it) }
            .filterIsInstance<SuccessUiState<*>>()
            .firstOrNull()
        if (profileResult != null) {
            authRepository.onProfileLoaded()
        }
        if (!username.isBlank() && viewModel.rememberMe.value.orFalse()) {
            authRepository.preferences.putBoolean("remember_me", true)
            authRepository.preferences.putString("remembered_email", username)
        } else {
            authRepository.preferences.putBoolean("remember_me", false)
            authRepository.preferences.putString("remembered_email", "")
        }
        if (authRepository.userInfoFlow.value.requiresSetup.orFalse()) {
            viewModel.mutableLoading.postValue(false)
            authRepository.setupEvent.value = SuccessUiState(true)
        } else {
            val currentScreen = viewModel.roomsInfoRepository.currentScreen
            viewModel.roomsInfoRepository.navigateTo(
                currentScreen.takeIf { it != Screen.LOGIN } ?: Screen.STREAMS
            )
            authRepository.emitLoggedIn()
        }
        authRepository.userSettingsFlow(authRepository.getUserId())
            .collect { viewModel.handleUserResult(it) }
        null
    } catch (e: Exception) {
        e.message ?: ""
    }
    errorMessage?.let {
        viewModel.showError(it, true)
    }
}
