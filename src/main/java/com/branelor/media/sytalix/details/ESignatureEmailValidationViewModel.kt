/*
 * Each request is a flow of UI states collected in viewModelScope: sendCode mirrors the loading
 * state into loading and turns success or error into a one-time true or false in _codeSent, while
 * verifyCode passes each state to EmailVerificationCollector together with this view model.
 */
package com.branelor.media.sytalix.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.ErrorUiState
import app.core.LoadingUiState
import app.core.OnceValueHolder
import app.core.SuccessUiState
import app.core.ValueSource
import app.sytalix.ui.EmailVerificationCollector
import forms.data.EmailVerificationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * E-mail check before an e-signature: the user's address gets a one-time code ([sendCode]), the code is checked
 * ([verifyCode]); [validated] tells the screen, once, whether the code was accepted.
 */
class ESignatureEmailValidationViewModel(
    private val repository: EmailVerificationRepository
) : ViewModel() {

    val _codeSent = MutableStateFlow<OnceValueHolder<Boolean>?>(null)
    val codeSent: StateFlow<OnceValueHolder<Boolean>?> = _codeSent.asStateFlow()

    val _validated = MutableStateFlow<OnceValueHolder<Boolean>?>(null)
    val validated: StateFlow<OnceValueHolder<Boolean>?> = _validated.asStateFlow()

    val loading = MutableStateFlow(false)

    var email: String = ""

    fun sendCode(email: String, formUniqueId: String) {
        // Stored before the request so verifyCode and the fragment's result use the address the
        // code went to; a later sendCode replaces it.
        this.email = email
        viewModelScope.launch {
            repository.sendCode(email, formUniqueId).collect { state: ValueSource ->
                loading.value = state is LoadingUiState
                // States other than success and error change only loading.
                when (state) {
                    is SuccessUiState -> _codeSent.value = OnceValueHolder(true)
                    is ErrorUiState -> _codeSent.value = OnceValueHolder(false)
                    else -> Unit
                }
            }
        }
    }

    fun verifyCode(otp: String) {
        viewModelScope.launch {
            val collector = EmailVerificationCollector(this@ESignatureEmailValidationViewModel)
            // The code is checked against the address stored by the last sendCode; before any
            // send, email still holds its initial value.
            repository.verifyCode(email, otp).collect { collector(it) }
        }
    }
}
