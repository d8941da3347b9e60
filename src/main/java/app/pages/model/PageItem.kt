package app.pages.model

/** One page of a Pages section: its tab name and its content (a URL or raw HTML). */
data class PageItem(
    val name: String,
    val content: String,
)
