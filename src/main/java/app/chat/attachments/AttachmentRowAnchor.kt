package app.chat.attachments

import androidx.constraintlayout.widget.ConstraintSet
import app.constraint.ConstraintSetter

/**
 * An image attachment of the user's own message moved to the row's end (the shrinker's merged lambda, case 25): the
 * image, its timestamp and its options button are anchored to the parent's end instead of its start.
 */
class AttachmentRowAnchor(private val kind: Int, private val holder: ImageAttachmentViewHolder) : (ConstraintSetter) -> Unit {

    override fun invoke(constraints: ConstraintSetter) {
        val binding = holder.binding
        constraints.clone(binding.rootLayout)
        for (view in listOf(binding.avatarImage, binding.timestamp, binding.bOptionsSent)) {
            constraints.clear(view.id, ConstraintSet.START)
            constraints.connect(view.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        }
        constraints.applyTo(binding.rootLayout)
    }
}
