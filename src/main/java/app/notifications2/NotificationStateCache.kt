package app.notifications2

/** The graph's name for the in-memory notification state: [cache.NotificationStateCache]. */
typealias NotificationStateCache = cache.NotificationStateCache
