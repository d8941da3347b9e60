/*
 * Mutable form holding a message id and a reason type, both defaulting to empty.
 */
package app.chat.model

data class FlagMessageForm(
    var id: String = "",
    var reasonType: String = ""
)
