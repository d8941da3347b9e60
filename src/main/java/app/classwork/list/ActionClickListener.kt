/*
 * Click listener that hands every click to the holder's updateExpandState.
 */
package app.classwork.list

import android.view.View

class ActionClickListener(
    private val owner: ExpandableAttachmentViewHolder,
    private val code: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Every branch, including else, makes the same call, so code never changes the result.
        when (code) {
            0 -> owner.updateExpandState()
            1 -> owner.updateExpandState()
            2 -> owner.updateExpandState()
            else -> owner.updateExpandState()
        }
    }
}
