/*
 * Loads the supported locales, maps them to languages, picks the one matching the current locale,
 * and emits the combined state to the language flow.
 */
package app.flow

import app.init.Success
import app.model.Language
import locale.LocaleDiskDTO as LocaleInfo
import com.branelor.media.settings.ui.SettingsViewModel

internal class SettingsLocaleLoader(private val settingsModel: SettingsViewModel) {
    suspend fun load() {
        // Stays null unless the use case returns Success with a non-null result.
        val localesResult: List<Language>? = settingsModel.supportedLocalesUseCase.unwrapResult()
            .takeIf { it is Success }
            ?.let { success ->
                ((success as Success).result as List<LocaleInfo>?)?.map { locale ->
                    settingsModel.mapper.localeMapper(locale)
                }
            }

        val currentLocale = settingsModel.currentLocaleUseCase.getCurrentLocale()
        // Codes are compared case-insensitively, so "EN" matches "en"; no match or no list yields
        // null.
        val current = localesResult?.find { it.code.lowercase() == currentLocale.code.lowercase() }

        settingsModel.languageFlow.emit(
            LanguageState(
                isLoading = settingsModel.languageState.value.isLoading,
                currentLanguage = current,
                languages = localesResult
            )
        )
    }
}
