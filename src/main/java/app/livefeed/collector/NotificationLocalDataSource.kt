package app.livefeed.collector

import app.preferences.SharedPreferenceStore
import cache.NotificationStateCache

/** The device's notification state kept on the device: its key-value store and its in-memory cache. */
class NotificationLocalDataSource(
    val keyValueDataSource: SharedPreferenceStore,
    val stateCache: NotificationStateCache
)
