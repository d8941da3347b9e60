package app.chat.attachments

/** Which side of the thread a message's attachments sit on: START for the others' messages, END for the user's own. */
enum class AttachmentGravity {
    START,
    END
}
