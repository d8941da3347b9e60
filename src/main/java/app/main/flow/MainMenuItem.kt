package app.main.flow

/**
 * An entry of the main menu the user picked: the section it opens.
 */
data class MainMenuItem(val section: MainSection?)
