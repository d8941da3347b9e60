package app.home.feed

import android.text.TextPaint
import android.text.style.CharacterStyle

/** The title part of a combined-feed item: it reads as the item's link, bold and not underlined. */
class FeedLinkSpan : CharacterStyle() {

    override fun updateDrawState(paint: TextPaint) {
        paint.isUnderlineText = false
        paint.isFakeBoldText = true
    }
}
