/*
 * Sends every click to the holder's updateToggleText; both branches make the same call, whatever
 * code is.
 */
package app.classwork.list

import android.view.View

class ToggleClickListener(
    private val owner: ExpandableItemHolder,
    private val code: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (code) {
            0 -> owner.updateToggleText()
            else -> owner.updateToggleText()
        }
    }
}
