package forms2

import android.view.View
import android.widget.TextView

/**
 * A Forms v1 multiple-choice field on screen, as its check listeners see it: the [host] view, the [label] that shows
 * the [selected] option names (or the [options]' default text when none is chosen).
 */
interface FormsListener {
    val host: View
    val label: TextView
    val selected: MutableList<String>
    val options: Options

    /** The field's choices as the form defines them. */
    interface Options {
        val defaultText: String
    }
}
