package app.sytalix.ui

/*
 * The form screen's file-upload events, as the view model sends them to the screen (emitFileRequest,
 * emitFilesChanged), and the names the first commit gives them where they are handled.
 */

/** The file-upload question at [position] asks for a file: its add button was pressed. */
data class ObserveAlertsCallback(val position: Int) {
    /** The key of the question's files in the form's attachment cache (its position). */
    val questionId: Int get() = position
}

/** The files of the file-upload question at [position] changed: its row shows them again. */
data class ObserveOptionsCallback(val position: Int)

/** The question's request for files, as the attachments sheet is opened with it (LoadAttachmentsContinuation). */
typealias QuestionAttachmentFlowMapper = ObserveAlertsCallback

/** The question's changed files, as its row is drawn again with them (UpdateAdapterItemContinuation). */
typealias AttachmentVideoProgressFlowMapper = ObserveOptionsCallback

/** The sheet's callbacks: a file picked (0), a file that couldn't be read (1). */
typealias AttachmentSheetCallback = AttachmentLambda
