package app.attachments.list

import org.jsoup.Jsoup

/**
 * The label shown for a link attachment that has no name: the title of the page the link opens, or the link
 * itself when the page has none. Blocking: call it off the main thread.
 */
fun getLinkLabel(url: String): String {
    val title = Jsoup.connect(url).followRedirects(true).get().title()
    return title.ifBlank { url }
}
