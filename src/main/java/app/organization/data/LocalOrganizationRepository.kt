package app.organization.data

/**
 * The graph's name for the schools' local source (table, memory cache and settings) that [app.livefeed.store.LiveFeedStore]
 * reads before the server: it is [app.livefeed.local.SchoolRoomSync].
 */
typealias LocalOrganizationRepository = app.livefeed.local.SchoolRoomSync
