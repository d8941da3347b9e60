/*
 * Emits an UpdateLanguageRequest for the requested language into the view model's messageFlow.
 */
package app.flow

import com.branelor.media.settings.ui.SettingsViewModel

class LanguageUpdateCoroutine(
    private val viewModel: SettingsViewModel,
    private val request: UpdateLanguage,
) {

    suspend fun update() {
        viewModel.messageFlow.emit(UpdateLanguageRequest(request.language))
    }
}
