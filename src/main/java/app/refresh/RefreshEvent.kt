package app.refresh

/** Asks a class's list to reload: the [section] (stream or classwork) of class [classId], after something in it changed. */
data class RefreshEvent(
    val classId: String,
    val section: RefreshSection,
)
