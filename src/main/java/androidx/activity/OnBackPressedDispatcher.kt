/*
 * Routes each back press to the most recently added enabled callback, or to the optional fallback
 * action when no callback is enabled. Callbacks sit in a deque, and onBackPressed scans it from
 * the end. It casts the match to BackPressHandler, branches on its kind and casts the stored
 * target to one concrete screen or controller type. On API 33 and newer the class also keeps a
 * single platform OnBackInvokedCallback registered with backDispatcher while at least one callback
 * is enabled. This is rechecked each time updateBackInvokedRegistration runs, which happens when a
 * callback is added or reports an enabled change.
 */
package androidx.activity

import android.os.Build
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.fragment.app.BackPressHandler
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.binding.MainActivityBinding
import app.databinding2.ChatThreadBinding
import com.branelor.app.main.activity.MainActivity
import com.branelor.auth.login.ui.LoginFragment
import com.branelor.auth.login.ui.TermsOfUseFragment
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.materials.documents.ui.DocumentsFragment
import com.branelor.media.sytalix.details.FormV2DetailsFragment
import com.branelor.rooms.assessments.submitview.SubmitAssessmentFragment
import com.branelor.ruralvista.R
import com.branelor.submit.assignment.SubmitAssignmentFragment
import com.branelor.submit.assignment.ViewAssignmentFragment
import com.bumptech.glide.ViewModelScopes
import coroutines.CoroutineLauncher
import app.main.flow.ModelLoadCoroutine
import navigation.HostNavigationController
import app.core.ErrorUiState
import utils.orFalse
import utils.orZero

/**
 * When fallbackAction is null and no callback is enabled, a back press does nothing.
 */
public class OnBackPressedDispatcher(
    public val fallbackAction: Runnable?
) {
    /**
     * Order is priority: entries added later are found first by onBackPressed, whatever their
     * position relative to disabled ones.
     */
    public val callbacks = ArrayDeque<OnBackPressedCallback>()

    /**
     * Below API 33 this and backCallbackAdapter stay null, so updateBackInvokedRegistration never
     * registers anything there.
     */
    public var backInvokedCallback: OnBackInvokedCallback? = null
    /**
     * Handed to each added callback as its enabledChangedCallback, so toggling a callback re-runs
     * the registration check.
     */
    public var backCallbackAdapter: (() -> Unit)? = null
    /**
     * Starts null; until it is assigned, updateBackInvokedRegistration neither registers nor
     * unregisters.
     */
    public var backDispatcher: OnBackInvokedDispatcher? = null
    /**
     * Tracks whether backInvokedCallback is currently registered, so register and unregister are
     * each called only on a change of state.
     */
    public var registered = false

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            backCallbackAdapter = { updateBackInvokedRegistration() }
            // The platform callback forwards to onBackPressed, so gesture and manual back presses
            // share the same routing.
            backInvokedCallback = BackInvokedApi33Helper.createBackInvokedCallback {
                onBackPressed()
            }
        }
    }

    /**
     * Returns at once if the owner's lifecycle is already DESTROYED. Otherwise it attaches a
     * LifecycleOnBackPressedCancellable to the handler; the handler is not put into callbacks
     * here.
     */
    public fun addCallback(
        owner: LifecycleOwner,
        onBackPressedCallback: BackPressHandler
    ) {
        val lifecycle = owner.lifecycle
        // The cast requires the owner's lifecycle to be a LifecycleRegistry; any other Lifecycle
        // implementation throws ClassCastException.
        if ((lifecycle as LifecycleRegistry).state == Lifecycle.State.DESTROYED) {
            return
        }

        val cancellable = LifecycleOnBackPressedCancellable(this, lifecycle, onBackPressedCallback)
        onBackPressedCallback.cancellables.add(cancellable)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            updateBackInvokedRegistration()
            onBackPressedCallback.enabledChangedCallback = backCallbackAdapter
        }
    }

    /**
     * Appends to the end of callbacks, giving this callback priority over every earlier one.
     * Adding the same callback twice stores it twice. The returned cancellable is also kept in the
     * callback's own cancellables.
     */
    public fun addCancellableCallback(
        onBackPressedCallback: OnBackPressedCallback
    ): CallbackCancellable {
        callbacks.add(onBackPressedCallback)
        val cancellable = CallbackCancellable(this, onBackPressedCallback)
        onBackPressedCallback.cancellables.add(cancellable)
        // Runs after the add, so the any() check in updateBackInvokedRegistration already sees the
        // new callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            updateBackInvokedRegistration()
            onBackPressedCallback.enabledChangedCallback = backCallbackAdapter
        }
        return cancellable
    }

    public fun onBackPressed() {
        // Example: for [A enabled, B disabled, C enabled] this picks C; if C is disabled it picks
        // A.
        val key = callbacks.findLast { it.isEnabled }
        if (key != null) {
            // Every deque entry is assumed to be a BackPressHandler; any other
            // OnBackPressedCallback throws ClassCastException here.
            val handler = key as BackPressHandler
            val target = handler.target
            // The handler's kind selects which component receives the back press.
            when (handler.kind) {
                0 -> {
                    val manager = target as FragmentManager
                    // Pending transactions are applied first, so the enabled check below reflects
                    // the manager's current back stack.
                    manager.execPendingActions(true)
                    if (manager.mOnBackPressedCallback.isEnabled) {
                        manager.popBackStackImmediate()
                    } else {
                        // When the manager's own callback is disabled, the press is passed to the
                        // manager's nested dispatcher instead of popping.
                        manager.mOnBackPressedDispatcher.onBackPressed()
                    }
                }
                1 -> (target as HostNavigationController).popBackStack()
                // Checks run in a fixed order: terms-of-use destination, back-button destinations
                // with the button enabled, exit-only destinations, then a plain navigation pop.
                2 -> {
                    val activity = target as MainActivity
                    // A null current destination becomes 0 before the id comparisons below.
                    val destinationId = activity.navController.currentDestination?.id.orZero()
                    if (destinationId == R.id.termsOfUseFragment) {
                        activity.viewModel.navigationDelegate.events.value =
                            ErrorUiState(true, null, -1, 10, 0)
                    } else if (activity.backButtonDestinations.contains(destinationId) &&
                        activity.viewModel.backButtonEnabled.value.orFalse()
                    ) {
                        (activity.binding as MainActivityBinding).backView.performClick()
                    } else if (activity.exitDestinations.contains(destinationId) &&
                        !activity.nonExitDestinations.contains(destinationId)
                    ) {
                        // Reached only for ids in exitDestinations that are not also in
                        // nonExitDestinations.
                        val model = activity.viewModel
                        CoroutineLauncher.launch(
                            ViewModelScopes.viewModelScope(model),
                            null,
                            0,
                            ModelLoadCoroutine(model, null),
                            3
                        )
                    } else if (!activity.navController.popBackStack()) {
                        // Runs only when popBackStack returns false, meaning there was nothing to
                        // pop.
                        activity.moveTaskToBack(true)
                    }
                }
                3 -> {
                    val fragment = target as LoginFragment
                    // A null binding makes this false through orFalse, which leads to the else
                    // branch.
                    if (fragment.binding?.webView?.canGoBack().orFalse()) {
                        fragment.binding?.webView?.goBack()
                    } else {
                        fragment.viewModel.showWebView.value = false
                        fragment.binding?.webView?.clearView()
                    }
                }
                4 -> (target as TermsOfUseFragment).viewModel.onBackClicked()
                // While the input has focus and drafts exist, the first press only clears focus; a
                // later press posts backEvent.
                5 -> {
                    val fragment = target as MessagesThreadFragment
                    if (MessagesThreadFragment.bindingOf(fragment).messageInput.hasFocus() &&
                        (fragment.viewModel.draftItems.value as List<*>?)?.isNotEmpty().orFalse()
                    ) {
                        (fragment.binding as ChatThreadBinding).messageInput.clearFocus()
                    } else {
                        // A fresh Any() is posted each time, so observers receive a distinct value
                        // on every press.
                        fragment.viewModel.backEvent.postValue(Any())
                    }
                }
                6 -> {
                    val fragment = target as DocumentsFragment
                    if (fragment.searchView != null) {
                        val expandedItem = fragment.searchItem
                        // An expanded search view is collapsed instead of navigating back.
                        if (expandedItem != null && expandedItem.isActionViewExpanded) {
                            fragment.searchItem.collapseActionView()
                            // Leaves onBackPressed directly, skipping navigateBack; the fallback
                            // is not reached either.
                            return
                        }
                    }
                    fragment.viewModel.navigateBack()
                }
                7 -> (target as FormV2DetailsFragment).handleBackPressed()
                8 -> (target as SubmitAssessmentFragment).viewModel.navigateBack()
                9 -> (target as SubmitAssignmentFragment).viewModel.navigateBack()
                else -> (target as ViewAssignmentFragment).viewModel.navigateBack()
            }
            // Once a callback is found, the fallback never runs, even if the chosen branch changed
            // nothing.
            return
        }
        fallbackAction?.run()
    }

    public fun updateBackInvokedRegistration() {
        // Example: adding the first enabled callback registers and sets registered; a second one
        // makes no call. Disabling both unregisters and clears the flag.
        val enabled = callbacks.any { it.isEnabled }
        val dispatcher = backDispatcher
        val callback = backInvokedCallback
        if (dispatcher != null && callback != null) {
            if (enabled && !registered) {
                BackInvokedApi33Helper.registerOnBackInvokedCallback(
                    dispatcher,
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    callback
                )
                registered = true
            } else if (!enabled && registered) {
                BackInvokedApi33Helper.unregisterOnBackInvokedCallback(dispatcher, callback)
                registered = false
            }
        }
    }
}
