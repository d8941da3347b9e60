package app.school.model

/**
 * The kind of content a school section shows.
 */
enum class FeedType {
    HOME,
    COMBINED_FEED,
    LIVE_FEED,
    NEWS,
    EVENTS,
    ATHLETICS,
    STAFF,
    DINING,
    FORMS,
    FORMS_V2,
    FORMS_V2_DETAIL,
    NOTIFICATIONS,
    PAGES,
    DOCUMENTS,
    SOCIAL_MEDIA,
    MEDIA,
    MEDIA_GRID,
    YEARBOOK,
    HANDBOOK,
    SETTINGS,
    UNKNOWN,
}
