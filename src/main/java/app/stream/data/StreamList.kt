/*
 * One page of stream items with paging tokens; the defaults describe a single page holding no
 * items.
 */
package app.stream.data

data class StreamList(
    val streamList : List<StreamDomain> = emptyList(),
    val nextPageToken: String = "",
    val previousToken: String = "",
    val totalPages: Int =1,
    val totalCount : Int = 0
)
