/*
 * Decides after layout whether an ExpandableTextView can expand and wires tap-to-toggle. It needs
 * to run once the view has a layout, because lineCount reads 0 before that.
 */
package app.ui.views

import com.branelor.core.ui.customviews.ExpandableTextView

class SeeMoreLayoutRunnable(
    private val seeMore: (lineCount: Int) -> Unit,
    private val view: ExpandableTextView,
    private val collapsible: Boolean,
    private val clickable: Boolean,
) : Runnable {
    override fun run() {
        seeMore(view.lineCount)
        // For example, 5 lines with collapsedMaxLines 3 makes the view expandable, while 3 lines
        // does not.
        view.expandable = view.lineCount > view.collapsedMaxLines
        if (view.expandable && collapsible) {
            if (view.collapsed) {
                view.showTruncatedText()
            }
            if (clickable) {
                view.setOnClickListener { view.toggle() }
            }
            // This is set even when clickable is false, so the view can still take clicks handled
            // elsewhere.
            view.isClickable = true
        } else {
            if (clickable) {
                // A listener left from a former expandable state is cleared only when this
                // runnable owns clicks.
                view.setOnClickListener(null)
                view.isClickable = false
            }
        }
    }
}
