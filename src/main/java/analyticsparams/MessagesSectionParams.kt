package analyticsparams

/** The properties of the ViewMessagesSection analytics event: the class whose messages are shown, in the rooms product. */
data class MessagesSectionParams(
    val classId: String,
    val productSection: String = "Messages"
)
