package settings

import app.model.Language

/** The settings screen's state: loading, the languages the app can be shown in and the one it is shown in. */
data class SettingsState(
    val isLoading: Boolean,
    val languages: List<Language>?,
    val currentLanguage: Language?,
)
