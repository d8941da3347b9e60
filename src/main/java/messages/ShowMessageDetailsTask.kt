package messages

import adapters.MessagesThreadAdapter
import android.view.View
import app.chat2.bInfo
import app.chat2.messageMarker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import ui.members.MessageInfoViewHolder

/** A tapped message's marker and info button show for a while, then hide again (when it was sent stays shown). */
class ShowMessageDetailsTask(private val holder: MessageInfoViewHolder, private val adapter: MessagesThreadAdapter) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(3000)
        holder.binding.messageMarker.visibility = View.GONE
        holder.binding.bInfo.visibility = View.GONE
    }
}
