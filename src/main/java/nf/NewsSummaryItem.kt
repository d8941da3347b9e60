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

    /** A post the teacher pinned to the top of the stream shows the pin icon. */
    var isPinned: Boolean = false

    /** Whether the post's card shows its whole text and attachments (the expand icon). */
    var isExpanded: Boolean = false
    var translatedBody: String = ""
    var translatedTitle: String = ""

    /** The language a translation is into: the device's, which the translate request names. */
    val language: app.model.Language
        get() = java.util.Locale.getDefault().let { app.model.Language(it.displayLanguage, it.language) }

    fun itemId(): String = id
}
