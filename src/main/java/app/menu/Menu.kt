/*
 * One day's menu, with its meal texts and the date split into display parts.
 */
package app.menu

data class Menu(
    val id: Long,
    val name: String,
    val breakfast: String,
    val lunch: String,
    val dinner: String,
    val date: String,
    val month: String,
    val dayOfWeek: String,
    val dayOfMonth:String
)
