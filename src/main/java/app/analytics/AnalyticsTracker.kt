/*
 * Sends each tracked event to the shared EventLogger instance, acting as this app's EventTracker.
 */
package app.analytics

import android.app.Application
import kotlinx.coroutines.flow.MutableStateFlow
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
        MutableStateFlow(null)
        MutableStateFlow(null)
        MutableStateFlow(null)
        MutableStateFlow("")
        MutableStateFlow(null)
    }

    override fun trackEvent(event: String, properties: Map<String, Any?>) {
        // The system is fixed to PRIMARY, so every call is logged as EventType.CUSTOM with the
        // event name and properties passed through unchanged, and the SECONDARY branch never runs.
        val trackingSystem = TrackingSystem.PRIMARY
        when (trackingSystem) {
            TrackingSystem.PRIMARY -> {
                EventLogger
                    .getInstance()
                    .logEvent(
                        EventType.CUSTOM,
                        event,
                        properties,
                    )
            }
            TrackingSystem.SECONDARY -> {
            }
        }
    }
}
