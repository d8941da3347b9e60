/*
 * Saves the toggled translate flag for the state's thread id, or an empty id if it is unset.
 */
package app.chat.threadinfo

import com.branelor.chat.ui.threadinfo.ThreadInfoViewModel

suspend fun ThreadInfoViewModel.saveThreadTranslation(value: ThreadInfoEvent) {
    setChatTranslationUseCase(stateFlow().value.threadId.orEmpty(),
        (value as TranslateToggled).enabled)
}
