package app.analytics

/** The analytics systems [AnalyticsTracker] can send events to. */
enum class TrackingSystem {
    PRIMARY,
    SECONDARY
}
