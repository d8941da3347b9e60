package app.common

import android.widget.TextView

/** Shows [text] after [prefix]. */
fun TextView.setPrefixedText(prefix: String, text: String) {
    this.text = prefix + text
}
