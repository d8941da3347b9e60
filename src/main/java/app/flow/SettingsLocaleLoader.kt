package app.flow

import app.init.Success
import app.model.Language
import locale.model.LocaleInfo
import app.util.isSuccess
import com.branelor.media.settings.ui.SettingsViewModel

internal class SettingsLocaleLoader(private val settingsModel: SettingsViewModel) {
    suspend fun load() {
        val localesResult: List<Language>? = settingsModel.supportedLocalesUseCase.unwrapResult()
            .takeIf { it.isSuccess() }
            ?.let { success ->
                (success as Success<List<LocaleInfo>?>).result?.map { locale ->
                    settingsModel.mapper.localeMapper(locale)
                }
            }

        val currentLocale = settingsModel.currentLocaleUseCase.getCurrentLocale()
        val current = localesResult?.find { it.label.lowercase() == currentLocale.code.lowercase() }

        settingsModel.languageFlow.emit(
            LanguageState(
                isLoading = settingsModel.languageState.value.isLoading,
                currentLanguage = current,
                language = localesResult
            )
        )
    }
}
