package section

/**
 * The kind of a school section, told by the feature keywords the organization API lists for it
 * (`features` of a section). The first feature of a section names its type.
 */
enum class SectionType(vararg keywords: String) {
    LIVE_FEED("live_feed", "live_feeds"),
    NEWS("news", "articles"),
    EVENTS("events", "calendar"),
    ATHLETICS("athletics", "scores_schedules"),
    STAFF("staff", "directories", "directory"),
    DINING("dining", "menus"),
    NOTIFICATIONS("notifications"),
    DOCUMENTS("documents"),
    SETTINGS("settings"),
    PAGES("pages"),
    FORMS("forms"),
    SOCIAL_MEDIA("social_media"),
    UNKNOWN;

    val keywords: List<String> = keywords.toList()
}
