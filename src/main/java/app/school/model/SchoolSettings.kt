/*
 * Per-school switches for the home screen, combined feed and forms, plus two display texts.
 */
package app.school.model

data class SchoolSettings(
    val isHomeScreenEnabled: Boolean,
    val isCombinedFeedEnabled: Boolean,
    val isFormsEnabled: Boolean,
    val toggleMediaText: String,
    val schoolsMenuButtonText: String
)
