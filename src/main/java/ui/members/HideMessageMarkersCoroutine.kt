package ui.members

import android.view.View
import kotlinx.coroutines.delay

suspend fun hideMessageMarkers(
    holder: MessageInfoViewHolder,
    owner: MessageAdapter
) {
    delay(3000)
    holder.binding.apply {
        timestamp.visibility = View.GONE
        if (owner.viewModel.featureFlags.isEnabled("rooms-messages-seen-receipts")) messageMarker.visibility = View.GONE
        bInfo.visibility = View.GONE
    }
}
