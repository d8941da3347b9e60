/*
 * Registers this device for push notifications. It gets a Firebase token and then an installation
 * id from the mapper, sends them with the sku to the repository, and stores the returned device
 * when a store was given. Any failed step returns an AppInitializer instead of Success.
 */
package app.notification.subscription

import app.init.AppInitializer
import app.init.BaseInitializer
import app.init.Success
import app.fetch.NotificationRepository as NotificationGroupRepository
import app.chat.threadinfo.ClassDataMapper
import result.Outcome

class DeviceRegistrar(
    private val sku: String,
    private val repository: NotificationGroupRepository,
    private val firebaseProvider: ClassDataMapper
) {
    /** Where a registered device is kept on the device (GroupSubscriber reads it from there). */
    private var deviceStore: app.livefeed.collector.NotificationGroupRepository? = null

    /**
     * Only this constructor sets deviceStore; with the primary constructor, successful
     * registrations are not stored locally.
     */
    constructor(sku: String, repository: NotificationGroupRepository, firebaseProvider: ClassDataMapper,
                deviceStore: app.livefeed.collector.NotificationGroupRepository) : this(sku, repository, firebaseProvider) {
        this.deviceStore = deviceStore
    }

    suspend fun registerDevice(
    ): BaseInitializer {
        val firebaseTokenResult = with(firebaseProvider){ fetchFirebaseToken() }
        if (firebaseTokenResult !is Success) return AppInitializer()

        val installationIdResult = with(firebaseProvider){ fetchInstallationId() }
        if (installationIdResult !is Success) return AppInitializer()

        val firebaseToken = firebaseTokenResult.result as String
        // The id is the sku with the installation id appended, so "abc" and "x1" give "abcx1".
        val deviceId = sku + installationIdResult.result
        val result = repository.registerDevice(firebaseToken, deviceId, sku)
        if (result is Outcome.Success) deviceStore?.upsertDevice(result.value)

        return if (result is Outcome.Success) Success(result.value) else AppInitializer()
    }
}
