package nf

/**
 * A post of the class stream (announcement, assignment or assessment), with the
 * translation state its detail and translate actions toggle.
 */
abstract class NewsSummaryItem(val item: StreamItemType) {
    abstract val streamId: String
    abstract val id: String

    val type: StreamItemType
        get() = item

    var isTranslated: Boolean = false
    var translatedBody: String = ""
    var translatedTitle: String = ""

    fun itemId(): String = id
}
