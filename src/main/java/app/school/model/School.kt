/*
 * A school with its sections, feature settings, logo, favourite flag and list position.
 */
package app.school.model

data class School(
    val id: Long,
    val name: String,
    val token: String,
    val organizationAlias: String,
    val position: Int,
    val sections: List<Section>,
    val isFavourite: Boolean,
    val settings: SchoolSettings,
    val logoUrl: String
)
