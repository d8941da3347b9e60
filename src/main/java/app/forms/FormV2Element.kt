/*
 * Holds one form question: its type, position within a section, required flag and character limit,
 * plus optional choices, scale labels, upper bound and acceptance time, which stay null when
 * absent.
 */
package app.forms

data class FormV2Element(
    val id: String,
    val title: String,
    val position: Int,
    val elementType: String,
    val sectionId: Int,
    val description: String,
    val isRequired: Boolean,
    val charactersLimit: Int,
    val isDropdown: Boolean,
    val dateTimeType: String?,
    val elementChoices: List<ElementChoice>?,
    val leftLabel: String?,
    val rightLabel: String?,
    val upperBound: Int?,
    val acceptedAt: String? = null
)
