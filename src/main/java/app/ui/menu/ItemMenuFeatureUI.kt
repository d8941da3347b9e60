/*
 * Holds a menu feature entry: Int name and icon, message type and an optional Bundle.
 */
package app.ui.menu

import android.os.Bundle
import model.MessageType

data class ItemMenuFeatureUI(
    val name: Int,
    val icon: Int,
    val badgeCount: Int,
    val type: MessageType,
    val isSelected: Boolean,
    val bundle: Bundle?
)
