package app.rooms.wards

import api.interceptors.ApiRequestInterceptor
import app.core.EncryptedPrefs
import app.rooms.RoomsUser
import app.rooms.Ward
import app.rooms.mapper.RoomsMapper
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

class WardRepository(
    val index: Int,
    val api: RoomsApi,
    val mapper: RoomsMapper,
    val roomsRequestInterceptor: ApiRequestInterceptor,
    val sharedPreferencesManager: EncryptedPrefs
) {
    val userState = MutableStateFlow(RoomsUser())
    val currentUser = userState
    val wardList = MutableStateFlow<List<Ward>>(emptyList())
    val wards = wardList
    val selectedWardState = MutableStateFlow(Ward())
    val selectedWard = selectedWardState
    /** The signed-in rooms user and the ward whose classes show: the documents list keys its state on them */
    val schoolFlow get() = currentUser
    val sectionFlow get() = selectedWard


    fun selectWard(ward: Ward) {
        Timber.d("WARD: $ward")
        if (selectedWardState.value != ward) {
            selectedWardState.value = ward
            roomsRequestInterceptor.wardId = ward.userId
            sharedPreferencesManager.setString(
                "last_selected_ward",
                ward.userId
            )
        }
    }

    fun selectWardById(wardId: String) {
        val ward = wardList.value.first { it.userId == wardId }
        selectWard(ward)
    }
}
