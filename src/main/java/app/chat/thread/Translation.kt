package app.chat.thread

/** A message's content translated into [language]. */
data class Translation(
    val text: String = "",
    val language: String = ""
)
