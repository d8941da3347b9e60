/*
 * Holds a form's brand styling: name, logo, link and primary colours.
 */
package app.forms

data class BrandElement(
    val id: String? = null,
    val name: String? = null,
    val logoWithName: Boolean = false,
    val linkColor: String? = null,
    val primaryColor: String? = null,
    val logo: String? = null,
)
