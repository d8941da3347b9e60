package app.chat.attachments

import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.MessageCardBaseBinding

/**
 * A tap on an attachment in a message (the shrinker's merged click listener, cases 7 to 9, for the audio, document and
 * image rows): shows the row's timestamp, and on the others' messages its options button, for three seconds.
 */
class AttachmentTapListener(
    @JvmField val kind: Int,
    @JvmField val adapter: AttachmentsAdapter,
    @JvmField val holder: RecyclerView.ViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION || adapter.currentList.getOrNull(position) == null) return
        when (kind) {
            7 -> {
                val binding = (holder as AttachmentViewHolder).binding
                if (adapter.gravity != AttachmentGravity.END) reveal(binding.root, binding.bOptions, ViewVisibilityRunnable(holder, 1))
                reveal(binding.root, binding.timestamp, ViewVisibilityRunnable(holder, 0))
            }
            8 -> {
                val binding = DataBindingUtil.getBinding<MessageCardBaseBinding>(holder.itemView) ?: return
                if (adapter.gravity != AttachmentGravity.END) {
                    reveal(binding.root, binding.bOptions, SecondaryVisibilityRunnable(holder as DocumentAttachmentViewHolder, 1))
                }
                reveal(binding.root, binding.timestamp, SecondaryVisibilityRunnable(holder as DocumentAttachmentViewHolder, 0))
            }
            else -> {
                val binding = (holder as ImageAttachmentViewHolder).binding
                if (!(binding.bOptions.visibility == View.VISIBLE && binding.bOptionsSent.visibility == View.VISIBLE)) {
                    TransitionManager.beginDelayedTransition(binding.root as ViewGroup, ChangeBounds())
                    binding.bOptions.visibility = View.VISIBLE
                    binding.bOptionsSent.visibility = View.VISIBLE
                    binding.bOptions.postDelayed(AttachmentHideRunnable(holder, 0), HIDE_AFTER_MS)
                }
                reveal(binding.root, binding.timestamp, AttachmentHideRunnable(holder, 1))
            }
        }
    }

    private fun reveal(root: View, shown: View, hide: Runnable) {
        if (shown.visibility == View.VISIBLE) return
        TransitionManager.beginDelayedTransition(root as ViewGroup, ChangeBounds())
        shown.visibility = View.VISIBLE
        shown.postDelayed(hide, HIDE_AFTER_MS)
    }

    companion object {
        const val HIDE_AFTER_MS = 3000L
    }
}
