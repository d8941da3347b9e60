package notifications

import app.notification.DeviceState
import kotlinx.coroutines.flow.Flow

/**
 * The push device this install registered, as the settings screen invokes it: `app.di.ActionHandler` (its device
 * kind) implements it; null while none is registered.
 */
interface GetNotificationDeviceUseCase {
    fun device(): Flow<DeviceState?>
}

operator fun GetNotificationDeviceUseCase.invoke(): Flow<DeviceState?> = device()
