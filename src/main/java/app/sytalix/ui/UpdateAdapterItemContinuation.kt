/*
 * Refreshes one adapter row for attachment video progress, passing the cached item as an
 * AttachmentsPayload with an empty message; a missing entry sends a null payload.
 */
package app.sytalix.ui

import com.branelor.media.sytalix.details.FormV2DetailsFragment
import app.form.AttachmentsPayload

fun FormV2DetailsFragment.updateAdapterItem(
    it: AttachmentVideoProgressFlowMapper
) {
    individualFormAdapter.notifyItemChanged(
        it.position, this.viewModel.formCache.items[it.position]?.let { item ->
            AttachmentsPayload(
                item,
                message = ""
            )
        })
}
