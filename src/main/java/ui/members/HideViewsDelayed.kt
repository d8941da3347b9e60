/*
 * After a three-second suspension, hides a message row's timestamp, broadcast divider and bOptions
 * view.
 */
package ui.members

import android.view.View
import kotlinx.coroutines.delay

suspend fun hideViewsDelayed(holder: MessageViewHolder) {
    delay(3000)
    holder.binding.timestamp.visibility = View.GONE
    holder.binding.broadcastDivider.visibility = View.GONE
    holder.binding.bOptions.visibility = View.GONE
}
