package app.attachments

/** How an attachment is shown: as an image, a link, an audio clip or any other file. */
enum class AttachmentCategory {
    IMAGE,
    LINK,
    AUDIO,
    FILE
}
