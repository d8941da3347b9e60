package app.attachments.list

import org.jsoup.Jsoup
import java.io.IOException

/**
 * The label shown for a link attachment that has no name: the title of the page the link opens, or the link
 * itself when the page has none. Blocking: call it off the main thread.
 */
fun getLinkLabel(url: String): String {
    val title = try {
        Jsoup.connect(url).followRedirects(true).get().title()
    } catch (e: IOException) {
        ""
    }
    return title.ifBlank { url }
}
