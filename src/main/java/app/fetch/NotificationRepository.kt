/*
 * Wraps the group API calls for registering a device, listing groups, subscribing and
 * unsubscribing, and turns each response into an Outcome. An exception from the API call itself
 * returns UnknownFailure at once. A non-successful HTTP response also becomes UnknownFailure,
 * except a 404 on subscribe, which becomes NotFoundStatus. Register, subscribe and unsubscribe
 * also require the body's isSuccess flag to be true. Successful bodies for register and group
 * listing are mapped to domain types through the mapper.
 */
package app.fetch

import app.core.orFalse
import app.mapper.BrandRepositoryHolder
import app.notification.DeviceState
import app.notification.NotificationGroup
import app.notifications2.GroupsApi
import com.branelor.media.settings.provider.repository.remote.retrofit.models.CreateDeviceRequestBody
import com.branelor.media.settings.provider.repository.remote.retrofit.models.GroupSubscriptionRequestBody
import com.branelor.media.settings.provider.repository.remote.retrofit.models.SubscriptionGroupDTO
import result.Failure
import result.NotFoundStatus
import result.Outcome
import result.UnknownFailure

class NotificationRepository(
    private val api: GroupsApi,
    private val mapper: BrandRepositoryHolder
) {

    suspend fun registerDevice(
        deviceName: String,
        deviceType: String,
        userId: String
    ): Outcome<DeviceState, Failure> {
        // The try is an expression whose catch returns from the method, so response always holds a
        // response object below.
        val response = try {
            api.createDevice(userId, CreateDeviceRequestBody(deviceName, deviceType))
        } catch (e: Exception) {
            return Outcome.Failure(UnknownFailure)
        }
        return if (response.isSuccessful) {
            val body = response.body()
            // A successful status with a missing body, or with isSuccess false or null, still
            // counts as a failure.
            if (body != null && body.isSuccess.orFalse()) {
                val entity = mapper.mapFromDto(body)
                // If the mapper yields null, the call fails even though the server reported
                // success.
                if (entity != null) {
                    Outcome.Success(entity)
                } else {
                    Outcome.Failure(UnknownFailure)
                }
            } else {
                Outcome.Failure(UnknownFailure)
            }
        } else {
            Outcome.Failure(UnknownFailure)
        }
    }

    suspend fun getNotificationGroups(parentOrganizationId: Long): Outcome<List<NotificationGroup>, Failure> {
        val response = try {
            api.fetchParentGroups(parentOrganizationId)
        } catch (e: Exception) {
            return Outcome.Failure(UnknownFailure)
        }
        return if (response.isSuccessful) {
            // There is no isSuccess check here, and a null mapping result becomes an empty list.
            // So a successful status returns Success, possibly with no groups.
            val groups = mapper.mapFromDtos(response.body()) ?: emptyList()
            Outcome.Success(groups)
        } else {
            Outcome.Failure(UnknownFailure)
        }
    }

    suspend fun subscribeToGroup(deviceId: Long, groupName: String): Outcome<Unit, Failure> {
        val response = try {
            api.subscribeToGroup(
                deviceId,
                GroupSubscriptionRequestBody(SubscriptionGroupDTO(groupName))
            )
        } catch (e: Exception) {
            return Outcome.Failure(UnknownFailure)
        }
        return when {
            // The 404 check runs before isSuccessful so that not-found is reported separately. For
            // example, 404 gives NotFoundStatus and 500 gives UnknownFailure.
            response.code() == 404 -> Outcome.Failure(NotFoundStatus)
            response.isSuccessful -> {
                val body = response.body()
                // A successful status still fails when the body is missing or its isSuccess is
                // false or null.
                if (body?.isSuccess.orFalse()) Outcome.Success(Unit) else Outcome.Failure(UnknownFailure)
            }
            else -> Outcome.Failure(UnknownFailure)
        }
    }

    suspend fun unsubscribeFromGroup(deviceId: Long, groupId: Long): Outcome<Unit, Failure> {
        val response = try {
            // The API takes the group id before the device id, the reverse of this method's
            // parameter order.
            api.unsubscribeFromGroup(groupId, deviceId)
        } catch (e: Exception) {
            return Outcome.Failure(UnknownFailure)
        }
        return if (response.isSuccessful) {
            val body = response.body()
            // As in subscribe, a missing body or an isSuccess that is not true turns a successful
            // status into UnknownFailure.
            if (body?.isSuccess.orFalse()) Outcome.Success(Unit) else Outcome.Failure(UnknownFailure)
        } else {
            Outcome.Failure(UnknownFailure)
        }
    }
}
