package app.submit.assignment

import android.view.View
import app.submission.binding.descriptionText

/** Opens or closes a history row's part on a tap: its attachment list ([part] 0) or its text ([part] 1). */
class ExpandableListClickListener(private val holder: BindingViewHolder, private val part: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (part) {
            0 -> holder.binding.attachmentList.toggleExpanded()
            else -> holder.binding.descriptionText.toggle()
        }
    }
}
