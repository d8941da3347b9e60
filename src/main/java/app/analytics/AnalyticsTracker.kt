package app.analytics

import android.app.Application
import app.athletics3.SharedUtils
import app.attachments2.AttachmentsHelper
import app.database.queries.FlowUtils
import app.events.EventLogger
import app.events.EventType
import dispatchers.DispatchersProvider
import kotlinx.coroutines.CoroutineScope

class AnalyticsTracker(
    private val application: Application,
    scope: CoroutineScope,
    dispatchers: DispatchersProvider
) : EventTracker {

    init {
        SharedUtils.stateOf(null)
        SharedUtils.stateOf(null)
        SharedUtils.stateOf(null)
        SharedUtils.stateOf("")
        SharedUtils.stateOf(null)
    }

    override fun trackEvent(event: String, properties: Map<String, Any?>) {
        val trackingSystem = AttachmentsHelper.PRIMARY
        when (trackingSystem) {
            AttachmentsHelper.PRIMARY -> {
                EventLogger
                    .getInstance()
                    .logEvent(
                        EventType.CUSTOM,
                        event,
                        properties,
                    )
            }
            FlowUtils.SECONDARY -> {
            }
        }
    }
}
