/*
 * Suspends for three seconds, then hides a message info row's timestamp and bInfo view.
 */
package ui.members

import adapters.MessagesThreadAdapter as MessageAdapter
import android.view.View
import app.chat2.bInfo
import app.chat2.featureFlags
import app.chat2.messageMarker
import kotlinx.coroutines.delay

suspend fun hideMessageMarkers(
    holder: MessageInfoViewHolder,
    owner: MessageAdapter
) {
    delay(3000)
    holder.binding.apply {
        timestamp.visibility = View.GONE
        // The flag is read after the delay, so its state at that moment decides whether the marker
        // is hidden.
        if (owner.viewModel.featureFlags.isEnabled("rooms-messages-seen-receipts")) messageMarker.visibility = View.GONE
        bInfo.visibility = View.GONE
    }
}
