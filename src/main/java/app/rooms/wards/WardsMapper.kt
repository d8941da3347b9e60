/*
 * Turns the two rooms reads into app state, chosen by kind: 0 reads the available wards, maps them
 * to Ward, saves them sorted and selects one, while any other kind reads who-am-I and writes the
 * RoomsUser into the owner's user state. The repository's refresh calls fetch, then mapResponse on
 * the body, then saveToCache, so ward selection happens only in the save step.
 */
package app.rooms.wards

import app.core.orFalse
import app.feed.NotificationService
import app.misc.NetworkBoundResource
import app.rooms.RoomsUser
import app.rooms.Ward
import com.branelor.rooms.info.provider.repository.models.RoomsInfoDTO
import com.branelor.rooms.info.provider.repository.models.WardsResponseDTO
import timber.log.Timber

// kind 0 loads the available wards, any other value loads the current user
class WardsMapper(
    val owner: WardRepository,
    val kind: Int,
) : NetworkBoundResource() {

    /**
     * For the user kind the state is written here, because saveToCache does nothing for it; the
     * new user is what comes back.
     */
    override fun mapResponse(response: Any?): Any {
        // Initials take each name's first letter upper-cased, so "ada"/"lovelace" gives "AL", but
        // a blank first or last name gives ""; fullName joins with a space, so a missing first
        // name gives " Smith".
        return when (kind) {
            0 -> ((response as WardsResponseDTO?)?.wards?.map { Ward(userId = it.userId ?: "",
                firstName = it.firstName ?: "",
                lastName = it.lastName ?: "",
                email = it.email ?: "",
                avatarUrl = it.avatarUrl ?: "") } ?: emptyList())
            else -> { val response = response as RoomsInfoDTO?
                owner.userState.value =
                    RoomsUser(userId = response?.userId ?: "",
                        districtId = response?.districtId ?: "",
                        clientId = response?.clientId ?: "",
                        initials = (response?.let { val first = it.firstName ?: ""; val last = it.lastName ?: ""; if(first.length > 0 && last.length >0) "${first[0].toString().uppercase()}${last[0].toString().uppercase()}" else ""} ?: ""),
                        firstName = response?.firstName ?: "",
                        lastName = response?.lastName ?: "",
                        fullName = "${response?.firstName ?: ""} ${response?.lastName ?: ""}",
                        email = response?.email ?: "",
                        avatarUrl = response?.avatarUrl ?: "",
                        entityType = response?.entityType ?: "",
                        updatedAt = response?.updatedAt ?: "",
                        archivedAt = response?.archivedAt ?: "",
                        timeZone = response?.timeZone ?: "",
                        notificationPreferences = response?.notificationPreferences?.map { NotificationService(service = it.service ?: "", channel = it.channel ?: "", enabled = it.enabled.orFalse() ) } ?: emptyList())
                return owner.currentUser.value
            }
        }
    }

    override fun withDefault(response: Any?): Any {
        return when (kind) {
            // A null ward response falls back to an empty list; anything else passes through
            // unchanged.
            0 -> (response?.let { it } ?: emptyList<Ward>())
            else -> RoomsUser()
        }
    }

    /**
     * The ward call's client id is the fixed prefix with the owner's index appended, so index 3
     * ends it in "3".
     */
    override suspend fun fetch(): Any {
        return when (kind) {
            0 -> owner.api.getAvailableWards(
                arnClientId = "urn:branelor:global:sso:client:" + owner.index)
            else -> owner.api.getWhoAmI()
        }
    }

    /**
     * Kind 0 hands back the owner's ward-list flow itself; the user kind has nothing cached.
     */
    override fun loadFromCache(): Any? {
        return when (kind) {
            0 -> owner.wardList
            else -> null
        }
    }

    override fun saveToCache(items: Any?) {
        when (kind) {
            0 -> {
        // Sorts by first name, then last name, so Ann Zed comes before Bob Able.
        val sortedWards = (items as List<Ward>).sortedWith(compareBy<Ward>({ it.firstName }, { it.lastName }))
        owner.wardList.value = sortedWards

        // An empty list leaves the selection and the saved id as they were.
        if (sortedWards.isNotEmpty()) {
            val sharedPreferencesManager = owner.sharedPreferencesManager


            val savedWardId = sharedPreferencesManager.getString("last_selected_ward", null)

            // With sorted ids [a, z], a saved "z" picks z, while an unknown "q" or no saved id
            // picks a.
            val wardToSave = if (savedWardId.isNotEmpty()) {

                sortedWards.firstOrNull { it.userId == savedWardId } ?: sortedWards.first()
            } else {
                sortedWards.first()
            }

            Timber.tag("R2D2")
            Timber.d("Ward To Save = $wardToSave  saved: $savedWardId")

            // Written here because selectWard stores the id only when the selection changes, so
            // this keeps the saved id current even when the same ward stays selected.
            sharedPreferencesManager.setString(
                "last_selected_ward",
                wardToSave.userId
            )

            owner.selectWard(wardToSave)

        }
            }
        }
    }
}
