package app.analytics

/** Records an analytics event with its properties. */
interface EventTracker {
    fun trackEvent(event: String, properties: Map<String, Any?>)
}
