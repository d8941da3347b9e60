package com.branelor.auth.login.ui

import androidx.lifecycle.viewModelScope
import app.auth.session.AcceptTermsOfUseFlow
import app.auth.session.AuthRepository
import app.core.ErrorUiState
import app.core.SuccessUiState
import kotlinx.coroutines.flow.first
import app.ui.NavigationViewModel
import app.core.EncryptedPrefs as EncryptedSharedPreferencesManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class TermsOfUseViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val sharedPreferences: EncryptedSharedPreferencesManager
) : NavigationViewModel() {

    private val mutableAccepted = MutableStateFlow(false)

    val accepted: StateFlow<Boolean> = mutableAccepted

    private val mutableText = MutableStateFlow("")

    val text: StateFlow<String> = mutableText

    private val mutableChecked = MutableStateFlow(false)

    val checked: StateFlow<Boolean> = mutableChecked

    private val mutableError = MutableStateFlow<String?>(null)

    val error: StateFlow<String?> = mutableError

    init {
        authRepository.getTermsOfUse()
            .onEach {
                // the terms' text, shown in the page
                mutableText.value = it.content.orEmpty()
            }
            .launchIn(viewModelScope)
    }

    fun acceptTermsOfUse() {
        viewModelScope.launch {
            // the acceptance is recorded for the user (AcceptTermsOfUseFlow), then kept on the device
            val state = AcceptTermsOfUseFlow(authRepository).execute().first()
            mutableError.value = (state as? ErrorUiState)?.message
            if (state !is SuccessUiState) return@launch
            sharedPreferences.setBoolean("accept_terms_of_use", true)
            mutableAccepted.value = true
        }
    }
}
