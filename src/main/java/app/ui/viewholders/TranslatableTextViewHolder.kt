/*
 * Binds an announcement to a list row that shows its attachments and an expandable description,
 * which switches between original and translated text. Taps on the row, the description or the
 * more label report an item click, and the expand button reports a translate request.
 */
package app.ui.viewholders

import android.view.View
import androidx.core.content.ContextCompat
import nf.AnnouncementUI
import app.list.LifecycleViewHolder
import app.ui.binding2.AttachmentItemBinding
import com.branelor.ruralvista.R

class TranslatableTextViewHolder(private val listener: ViewClickListener?, val binding: AttachmentItemBinding): LifecycleViewHolder(binding) {
   companion object{
       const val defaultViewType: Int = 0
   }
    fun bind(item: AnnouncementUI) {
        binding.item = item
        binding.expandButton.visibility = View.GONE
        if (item.attachments.isNotEmpty()) {
            binding.attachmentList.setAttachments(item.attachments)
            binding.attachmentList.visibility = View.VISIBLE
        } else {
            binding.attachmentList.visibility = View.GONE
        }
        // Picks the label from descriptionText's collapsed state as it stands at bind time, before
        // the new text is set.
        with(itemView.context.getString(R.string.see_less).takeIf { !binding.descriptionText.collapsed } ?: itemView.context.getString(R.string.see_more)){
            binding.moreText.text = this
        }
        binding.descriptionText.apply {
                // Shows translatedBody when isTranslated is true, otherwise content.
                setExpandableText(
                    item.content.takeUnless { item.isTranslated } ?: item.translatedBody,
                    expandable = true,
                    showCollapseAfterExpand = true,
                    hasBackgroundView = false,
                ) {

                }
            contentDescription = text
            // An empty resulting text hides the description.
            visibility = (text.isEmpty().takeIf { it }?.let { View.GONE } ?: View.VISIBLE)
        }
        with(binding.expandButton){
            // The icon shows undo while translated and a language icon otherwise.
            when(item.isTranslated){
                true -> icon = ContextCompat.getDrawable(binding.root.context,R.drawable.ic_undo)
                false -> icon = ContextCompat.getDrawable(binding.root.context,R.drawable.ic_language_24)
            }
        }
        binding.expandButton.setOnClickListener {
            listener?.onTranslateItem(item)
        }

        val onClick: (View) -> Unit = {
            listener?.onItemClicked(item)
        }
        binding.root.setOnClickListener(onClick)
        binding.descriptionText.setOnClickListener(onClick)
        binding.moreText.setOnClickListener(onClick)
        // Runs pending data binding now rather than on the next frame.
        binding.executePendingBindings()
    }
}
