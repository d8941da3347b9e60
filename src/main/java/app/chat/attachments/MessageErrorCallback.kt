package app.chat.attachments

/** Told when an attachment download of a chat screen fails. */
fun interface MessageErrorCallback {
    fun onError(message: String)
}
