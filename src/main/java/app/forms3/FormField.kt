/*
 * Describes one form field: its type, label, description and selectable items.
 */
package app.forms3

import com.branelor.media.forms.provider.repository.api.models.FormFieldTypes

data class FormField(
    val id: Long,
    val name: String,
    val fieldType: FormFieldTypes,
    val label: String,
    val description: String,
    val items: List<FormItem>
)
