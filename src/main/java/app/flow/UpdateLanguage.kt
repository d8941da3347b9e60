/*
 * Carries the language chosen for an update.
 */
package app.flow

import app.model.Language

data class UpdateLanguage(val language: Language)
