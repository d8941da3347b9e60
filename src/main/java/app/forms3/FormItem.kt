/*
 * Names one selectable item of a form field, keyed by id.
 */
package app.forms3

data class FormItem(
    val id: Long,
    val name: String
)
