/*
 * A section of a feed type whose items are just its filters.
 */
package app.school.model

data class Section(
    val id: Long,
    val name: String,
    val icon: String,
    val filters: List<Filter>,
    val forms: String,
    val type: FeedType,
    val position: Int
) {
    val items: List<Filter> get() = filters
}
