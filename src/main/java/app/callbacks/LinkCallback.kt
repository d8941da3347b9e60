package app.callbacks

/** What the link dialogs hand the link they take to (the attachments sheet's `AttachmentsDialogCallback`). */
typealias LinkCallback = (Any?) -> Unit
