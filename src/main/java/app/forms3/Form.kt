/*
 * Holds a form's identity, version, ordered fields and intro text for display.
 */
package app.forms3

data class Form(
    val id: Long,
    val name: String,
    val url: String,
    val version: String,
    val fields: List<FormField>,
    val introTitle: String,
    val introDescription: String,
    val fontColor: String
)
