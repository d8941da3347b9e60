/*
 * Reacts to a failure according to which constructor built it: the view-model constructor takes
 * its index from the caller, while the actor constructor fixes index 2 and a state. handleFailure
 * builds a new handler with the same index, stores the throwable in it and calls runSuspend. Index
 * 0 rechecks the session and index 1 emits logged-out, each then showing the throwable's message;
 * index 2 sends a SyncRequest for the state to the actor's channel and ignores the throwable.
 */
package app.auth.flows

import androidx.lifecycle.viewModelScope
import app.actor.MessageActor
import app.network.result.SyncRequest
import app.session2.SessionState
import com.branelor.auth.login.ui.LoginViewModel

// index 0 and 1 report login flow errors, index 2 forwards a state to the actor's channel
class LoginErrorHandler {

    /**
     * Set only by handleFailure, so calling runSuspend with index 0 or 1 before it is set throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var error: Throwable
    private val index: Int
    private val owner: Any
    private val state: SessionState?

    constructor(model: LoginViewModel, index: Int) {
        this.index = index
        this.owner = model
        this.state = null
    }

    constructor(owner: MessageActor, state: SessionState) {
        this.index = 2
        this.owner = owner
        this.state = state
    }

    suspend operator fun invoke(owner: Any?, throwable: Throwable) {
        handleFailure(throwable)
    }

    suspend fun runSuspend() {
        when (index) {
            0 -> {
                var model = owner as LoginViewModel
                model.authRepository.checkSession(model.viewModelScope)
                showError(model)
            }
            1 -> {
                var model = owner as LoginViewModel
                model.authRepository.emitLoggedOut()
                showError(model)
            }
            else -> {
                val channel = (owner as MessageActor).channel
                channel.send(SyncRequest(state!!))
            }
        }
    }

    private fun showError(model: LoginViewModel) {
        model.showError(error.message.orEmpty(), true)
    }

    suspend fun handleFailure(e: Throwable) {
        when (index) {
            0, 1 -> {
                val handler = LoginErrorHandler(owner as LoginViewModel, index)
                handler.error = e
                handler.runSuspend()
            }
            else -> LoginErrorHandler(owner as MessageActor, state!!).runSuspend()
        }
    }
}
