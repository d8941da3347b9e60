package messages

import adapters.MessagesThreadAdapter
import kotlinx.coroutines.CoroutineScope
import ui.members.MessageInfoViewHolder
import ui.members.hideMessageMarkers

/** The launch of a tapped message's `hideMessageMarkers`: its time, marker and info button hide again after a while. */
class ShowMessageDetailsTask(private val holder: MessageInfoViewHolder, private val adapter: MessagesThreadAdapter) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = hideMessageMarkers(holder, adapter)
}
