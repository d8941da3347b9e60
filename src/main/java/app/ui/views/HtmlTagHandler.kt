package app.ui.views

import android.text.Editable
import android.text.Html
import org.xml.sax.XMLReader

class HtmlTagHandler(
    val expandableText: CharSequence,
    val tagStart: IntArray,
) : Html.TagHandler {

    /**
     * The iframe tag is not rendered, so the value of its src attribute is appended to the output instead.
     * The "tagStart" integer keeps track of our iframe open/close tags.
     */

    override fun handleTag(
        opening: Boolean,
        tag: String?,
        output: Editable,
        xmlReader: XMLReader,
    ) {
        when (tag) {
            "iframe" -> {
                if (opening) {
                    val tagToFind = "<$tag"
                    val tagStartIndex =
                        expandableText.indexOf(tagToFind, tagStart.first())
                    val srcStartIndex = tagStartIndex + tagToFind.length
                    val srcEndIndex = expandableText.indexOf(">", srcStartIndex) + 1
                    val iframeFirstPart = expandableText.subSequence(srcStartIndex, srcEndIndex).toString()
                        .split(Regex(" ")).first { it.startsWith("src") }
                    val src = iframeFirstPart.split(Regex("="), 2)[1].trim().trimEnd('>').trim('"', '\'')
                    if (!src.isBlank()) {
                        output.append(" ").append(src) // Add space before src
                    }
                    tagStart[0] = srcEndIndex
                } else {
                    val closingTag = "</$tag>"
                    val indexOfEndTag = expandableText.indexOf(closingTag, tagStart.first())
                    tagStart[0] = indexOfEndTag + closingTag.length
                }
            }

            "html" -> {
                /**
                 * For an html text like
                 *
                 * <html>
                 * <ul>
                 * <li>
                 * <br>
                 * List Item
                 * </li>
                 * </ul>
                 * </html>
                 *
                 * the way that we interpret is, for opening html tag, we need to check if the text contains
                 * <ul><li><br>
                 * and if true, we need to append a separate row added for the html list representation
                 *
                 */
                if (expandableText.contains("<ul><li><br>")) {
                    if (opening) {
                        output.append("\n\t•")
                    }
                }
            }
        }
    }
}
