package app.model

/** A row of the alert groups' list (GroupListMapper): a group under its school ([groupId]), or the school's own header. */
data class SelectionOption(
    @JvmField val name: String,
    @JvmField val id: Long,
    @JvmField val groupId: Long = 0L,
)
