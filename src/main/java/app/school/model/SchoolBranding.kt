/*
 * Branding for one school: its name, logo, primary and links colors.
 */
package app.school.model

data class SchoolBranding(
    val id: Long,
    val schoolId: Long,
    val schoolName: String,
    val logo: String,
    val primaryColor: PrimaryColor,
    val linksColor: LinksColor
)
