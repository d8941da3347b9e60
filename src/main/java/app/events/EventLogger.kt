package app.events

import analytics.Analytics

/**
 * The app's event logger: sends each event with its properties to Firebase Analytics through [Analytics.Tracker]
 * (nothing is sent before the application turns analytics on).
 */
class EventLogger private constructor() {

    private val tracker = Analytics.Tracker()

    fun logEvent(type: EventType, name: String, properties: Map<String, Any?>) {
        tracker.logEvent(name, properties)
    }

    companion object {
        private val logger by lazy { EventLogger() }

        @JvmStatic
        fun getInstance(): EventLogger = logger
    }
}
