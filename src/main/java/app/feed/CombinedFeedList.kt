/*
 * Holds one feed page of untyped elements with totals for pages and items.
 */
package app.feed

data class CombinedFeedList (
    val elements: List<*> = emptyList<Any>(),
    val totalPages:Int = 1,
    var totalCount:Int = 20
)
