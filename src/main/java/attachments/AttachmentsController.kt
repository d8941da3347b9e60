package attachments

/**
 * One entry of a submission's history as its list shows it; the list's diff callback tells entries apart by [id].
 */
data class AttachmentsController(
    val id: String
)
