/*
 * Primary color in school branding: alpha plus hex and hex8 strings.
 */
package app.school.model

data class PrimaryColor(
    val alpha: Int,
    val hex: String,
    val hex8: String
)
