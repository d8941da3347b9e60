package app.rooms.wards

import api.interceptors.ApiRequestInterceptor
import app.core.EncryptedPrefs
import app.rooms.RoomsUser
import app.rooms.Ward
import app.rooms.mapper.RoomsMapper
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.IOException
import retrofit2.Response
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

    /**
     * Reads the rooms user (who-am-I) and the available wards again ([WardsMapper]'s two kinds), selecting the saved
     * ward; a failed read leaves what is held.
     */
    suspend fun refreshAppData() {
        for (loader in listOf(WardsMapper(this, 1), WardsMapper(this, 0))) {
            val response = try {
                loader.fetchWards() as Response<*>
            } catch (e: IOException) {
                Timber.w(e, "refresh app data")
                return
            }
            if (response.isSuccessful) loader.selectDefaultWard(loader.mapWards(response.body()))
        }
    }

    fun selectWardById(wardId: String) {
        val ward = wardList.value.first { it.userId == wardId }
        selectWard(ward)
    }
}
