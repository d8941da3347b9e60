package app.form

data class AttachmentsPayload(val attachments: MutableList<Any?>, val errorMessage: String)
