/*
 * One page of menus, with the total page count and the shared disclaimer.
 */
package app.menu

data class Menus(
    val menus: List<Menu>,
    val totalPages: Int,
    val disclaimer: Disclaimer
)
