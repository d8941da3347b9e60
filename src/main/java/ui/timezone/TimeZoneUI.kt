/*
 * Immutable time zone entry with an integer UTC offset and flag.
 */
package ui.timezone

data class TimeZoneUI(
    val name: String,
    val utcOffset: Int,
    val canonicalName: Boolean
)
