package app.main.flow

/**
 * The screen a main section opens.
 */
enum class NavigationTab {
    HOME,
    COMBINED_FEED,
    LIVE_FEED,
    NEWS,
    EVENTS,
    ATHLETICS,
    STAFF,
    DINING,
    NOTIFICATIONS,
    DOCUMENTS,
    SETTINGS,
    PAGES,
    FORMS,
    FORMS_V2,
    FORMS_V2_DETAIL,
    SOCIAL_MEDIA,
    MESSAGES,
    CLASSWORK,
    MATERIALS,
    STREAMS,
    CLASS_INFO,
    LOGIN,
    BEHAVIOR,
    FORMS_ROOMS,
    UNKNOWN,
}
