/*
 * Holds the terms page's state as StateFlows (the terms text, whether the end was reached, whether
 * they were accepted, the last error) and runs loading, accepting and declining in viewModelScope.
 * Loading begins at construction. mutableText and mutableError are public so the outside handlers
 * can write them, while the other flows are private behind read-only views.
 */
package com.branelor.auth.login.ui

import androidx.lifecycle.viewModelScope
import app.auth.session.AcceptTermsOfUseFlow
import app.auth.session.AuthRepository
import app.auth.flows.TermsOfUseAcceptHandler
import app.auth.flows.TermsOfUseLoadHandler
import app.auth.flows.TermsOfUseStateHandler
import app.core.SuccessUiState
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
    val authRepository: AuthRepository,
    val sharedPreferences: EncryptedSharedPreferencesManager
) : NavigationViewModel() {

    private val mutableAccepted = MutableStateFlow(false)

    val accepted: StateFlow<Boolean> = mutableAccepted

    /**
     * Stays empty until the terms arrive.
     */
    val mutableText = MutableStateFlow("")

    val text: StateFlow<String> = mutableText

    private val mutableChecked = MutableStateFlow(false)

    val checked: StateFlow<Boolean> = mutableChecked

    /**
     * Null means no error to show.
     */
    val mutableError = MutableStateFlow<Any?>(null)

    val error: StateFlow<Any?> = mutableError

    /**
     * Each emitted terms value is wrapped in SuccessUiState for the handler, and collection stops
     * when the view model is cleared.
     */
    init {
        authRepository.getTermsOfUse()
            .onEach { TermsOfUseAcceptHandler(this, null).invoke(SuccessUiState(it), null) }
            .launchIn(viewModelScope)
    }

    /** The terms were read to their end (TermsScrollListener): accepting them is offered. */
    fun onScrolledToBottom() {
        // One-way: nothing here sets it back to false.
        mutableChecked.value = true
    }

    fun acceptTermsOfUse() {
        // Each call starts a new collection, so repeated taps run the accept request again.
        viewModelScope.launch {
            AcceptTermsOfUseFlow(authRepository).execute()
                .collect { TermsOfUseStateHandler(this@TermsOfUseViewModel, null).invoke(it, null) }
        }
    }

    /** The terms are declined: the page closes (TermsOfUseLoadHandler). */
    fun declineTerms() {
        viewModelScope.launch { TermsOfUseLoadHandler(this@TermsOfUseViewModel, null).invoke(this, null) }
    }
}
