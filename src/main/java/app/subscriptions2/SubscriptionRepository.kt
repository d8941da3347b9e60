/*
 * Fetches an organization's subscriptions and splits them into a media entry, a rooms entry and
 * the remaining entries, with each entry's settings converted by the mapper. An unsuccessful
 * response yields Failure(UnknownFailure). A successful response with a null body gives an empty
 * list, so media is disabled, both settings maps are empty and there are no other entries.
 */
package app.subscriptions2

import app.collections.toReadOnlyList
import app.core.orFalse
import app.organization.OrganizationMapper
import app.subscriptions.Subscription
import app.subscriptions.Subscriptions
import app.subscriptions3.SubscriptionsApi
import result.DataResult
import result.Failure
import result.Success
import result.UnknownFailure

class SubscriptionRepository(
    private val api: SubscriptionsApi,
    private val mapper: OrganizationMapper
) : SubscriptionDataSource {

    override suspend fun fetchSubscriptions(orgId: Int): DataResult {
        val response = api.getSubscriptions(orgId)
        if (response.isSuccessful) {
            val dtoList = response.body()?.subscriptions.orEmpty()

            // Only the first entry named media is used. Media is enabled whenever such an entry
            // exists, whatever its mobileEnabled value, while rooms follows its own mobileEnabled
            // flag.
            val mediaDto = dtoList.find { it.name == "media" }
            val mediaSubscription = Subscription(settings =
                mediaDto?.settings?.let {
                    mapper.toSettingsMap(it)
                } ?: emptyMap(),
                isEnabled = mediaDto != null
            )

            val roomsDto = dtoList.find { it.name == "rooms" }
            val roomsSubscription = Subscription(settings =
                roomsDto?.settings?.let {
                    mapper.toSettingsMap(it)
                } ?: emptyMap(),
                isEnabled = roomsDto?.mobileEnabled.orFalse()
            )

            val filteredSubscriptions = dtoList.filter {
                it.name != "media" &&
                        it.name != "rooms"
            }.map { item ->
                item.name?.let {
                    Subscription(settings =
                        item.settings?.let {
                            mapper.toSettingsMap(it)
                        } ?: emptyMap(),
                        isEnabled = false
                    )
                }
            }.filterNotNull().toReadOnlyList()

            val subscriptionsResult = Subscriptions(
                mediaSubscription = mediaSubscription,
                roomsSubscription = roomsSubscription,
                otherSubscriptions = filteredSubscriptions
            )
            return Success(subscriptionsResult)
        }
        return Failure(UnknownFailure)
    }
}
