/*
 * Holds the statement and link text shown with menus.
 */
package app.menu

data class Disclaimer(
    val fdaStatement: String,
    val mobileLinkText: String
)
