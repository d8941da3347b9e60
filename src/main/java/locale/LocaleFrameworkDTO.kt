/*
 * Holds a locale's language, country and display name as a value with data-class equality.
 */
package locale

data class LocaleFrameworkDTO(
    val language: String,
    val country: String,
    val displayName: String
)
