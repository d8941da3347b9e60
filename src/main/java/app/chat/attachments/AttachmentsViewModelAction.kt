/*
 * Zero-argument action on the attachments view model's current page data source: 0 invalidates it,
 * 1 runs any pending retry, and other values cancel its supervisor job. When the source is null,
 * each case does nothing.
 */
package app.chat.attachments

import com.branelor.chat.ui.attachments.MessagesThreadAttachmentsViewModel

class AttachmentsViewModelAction constructor(
    private val model: MessagesThreadAttachmentsViewModel,
    private val action: Int
) : () -> Unit {

    override fun invoke() {
        when (action) {
            0 -> model.datasourceFactory.pageDataSource?.invalidate()
            1 -> model.datasourceFactory.pageDataSource?.retryAction?.apply {
                // The stored retry is cleared before it runs, so a second call finds null and does
                // nothing.
                model.datasourceFactory.pageDataSource?.retryAction = null
                invoke()
            }
            else -> model.datasourceFactory.pageDataSource?.supervisorJob?.cancel()
        }
    }

}
