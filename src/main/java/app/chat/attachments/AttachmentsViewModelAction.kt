package app.chat.attachments

import com.branelor.chat.ui.attachments.MessagesThreadAttachmentsViewModel

class AttachmentsViewModelAction constructor(
    private val model: MessagesThreadAttachmentsViewModel,
    private val action: Int
) : () -> Unit {

    override fun invoke() {
        when (action) {
            0 -> model.datasourceFactory.source?.invalidate()
            1 -> model.datasourceFactory.source?.retryAction?.apply {
                model.datasourceFactory.source?.retryAction = null
                invoke()
            }
            else -> model.datasourceFactory.source?.supervisorJob.cancel()
        }
    }

}
