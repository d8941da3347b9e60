/*
 * Lists the screens a main section can open, and maps each to the navigation destination that
 * shows it. The when over the enum has no else branch, so a new constant fails to compile until it
 * is given a destination. Several constants share one destination: both forms v2 tabs go to
 * formsV2Fragment, and settings, social media and unknown go to emptyFragment.
 */
package app.main.flow

import com.branelor.ruralvista.R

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

/** The main graph's destination that shows this screen; the classroom tabs open inside the streams graph. */
val NavigationTab.destinationId: Int
    get() = when (this) {
        NavigationTab.HOME -> R.id.homeFragment
        NavigationTab.COMBINED_FEED -> R.id.combinedFeedFragment
        NavigationTab.LIVE_FEED -> R.id.liveFeedFragment
        NavigationTab.NEWS -> R.id.newsFragment
        NavigationTab.EVENTS -> R.id.eventsFragment
        NavigationTab.ATHLETICS -> R.id.athleticsFragment
        NavigationTab.STAFF -> R.id.staffFragment
        NavigationTab.DINING -> R.id.diningFragment
        NavigationTab.NOTIFICATIONS -> R.id.notificationsFragment
        NavigationTab.DOCUMENTS -> R.id.documentsFragment
        NavigationTab.PAGES -> R.id.pagesFragment
        NavigationTab.FORMS -> R.id.formsFragment
        NavigationTab.FORMS_V2, NavigationTab.FORMS_V2_DETAIL -> R.id.formsV2Fragment
        NavigationTab.MESSAGES -> R.id.messagesFragment
        NavigationTab.CLASSWORK -> R.id.classworkListFragment
        // Materials, streams and login map to nested graph ids rather than fragments. Navigating
        // to one of them enters that graph at its start destination.
        NavigationTab.MATERIALS -> R.id.materials_nav_graph
        NavigationTab.STREAMS -> R.id.streams_nav_graph
        NavigationTab.CLASS_INFO -> R.id.classInfoFragment
        NavigationTab.LOGIN -> R.id.login_nav_graph
        NavigationTab.BEHAVIOR -> R.id.behaviorFragment
        NavigationTab.FORMS_ROOMS -> R.id.roomsFormsFragment
        NavigationTab.SETTINGS, NavigationTab.SOCIAL_MEDIA, NavigationTab.UNKNOWN -> R.id.emptyFragment
    }
