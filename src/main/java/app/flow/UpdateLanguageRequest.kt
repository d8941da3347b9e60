/*
 * Message emitted on messageFlow; toString prints it as UpdateLanguage.
 */
package app.flow

import app.model.Language

data class UpdateLanguageRequest(val language: Language) {

    override fun toString(): String = "UpdateLanguage(language=$language)"
}
