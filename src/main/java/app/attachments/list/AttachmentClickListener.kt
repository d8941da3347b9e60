/*
 * Handles taps on attachment rows for two kinds of adapter, chosen by type. When type is 0, it
 * opens the attachment viewer at the tapped position. Any other type removes the tapped item from
 * the view model's cached list for that position, then asks the view model to re-match the
 * selected options. first and second are untyped and cast in each branch, so a type paired with
 * the wrong objects throws ClassCastException.
 */
package app.attachments.list

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import attachments.AttachmentUI
import com.branelor.media.sytalix.details.FormV2DetailsViewModel
import app.sytalix.ui.AttachmentListAdapter as FormAttachmentsAdapter
import kotlinx.coroutines.launch
import navigation.navigateToAttachmentViewer

class AttachmentClickListener(
    val first: Any,
    val second: Any,
    val position: Int,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type){
            0 ->{
                val holder = first as AttachmentViewHolder
                val adapter = second as AttachmentListAdapter
                navigateToAttachmentViewer(
                    holder.binding.root.findNavController(), adapter.attachments, position
                )
            }
            else -> {
                val adapter = first as FormAttachmentsAdapter
                val item = second as AttachmentUI
                val viewModel: FormV2DetailsViewModel = adapter.viewModel
                val list = arrayListOf<AttachmentUI>()
                // Copies the cached list, or an empty one, into a new mutable list, so the removal
                // never changes the list still stored in the map until the new list replaces it.
                list.addAll(viewModel.formCache.map[position] ?: emptyList())
                if (list.contains(item)) {
                    // Removes only the first equal item, so any duplicates of it stay in the list.
                    list.remove(item)
                }
                viewModel.formCache.map[position] = list
                // Runs in viewModelScope, so the matching is cancelled if the view model is
                // cleared.
                viewModel.viewModelScope.launch {
                    viewModel.matchSelectedOptionToField(position)
                }
            }
        }
    }

}
