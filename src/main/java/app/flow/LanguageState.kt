/*
 * Holds an immutable snapshot of language loading: a flag, the current language and the available
 * list; its toString labels itself State.
 */
package app.flow

import app.model.Language

data class LanguageState(
        val isLoading: Boolean,
        val currentLanguage: Language?,
        val languages: List<Language>?
    ) {

    override fun toString(): String =
        "State(isLoading=$isLoading, currentLanguage=$currentLanguage, languages=$languages)"
}
