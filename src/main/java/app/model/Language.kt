package app.model

/** A language the app can be shown in: its name in that language and its locale code (e.g. "es"). */
data class Language(
    val name: String,
    val code: String,
)
