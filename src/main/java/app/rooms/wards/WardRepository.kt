package app.rooms.wards

import api.interceptors.ApiRequestInterceptor
import app.core.EncryptedPrefs
import app.core.ValueSource
import app.rooms.RoomsUser
import app.rooms.Ward
import app.rooms.mapper.RoomsMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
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
    /** The signed-in rooms user and the ward whose classes show: the documents list keys its state on them */
    val schoolFlow get() = currentUser
    val sectionFlow get() = selectedWard
    /** The rooms menu's names: the signed-in user it shows, the wards it lists (with the one chosen) and the chosen ward */
    val roomsInfoState get() = currentUser
    val rooms: Flow<Pair<List<Ward>, Ward>> get() = combine(wardList, selectedWardState, ::Pair)
    val selectedRoom get() = selectedWard
    /** The signed-in rooms user (who-am-I) */
    val roomsUser get() = currentUser
    /** The settings' log-out clears them under these names */
    val mutableUserState get() = userState
    val mutableWardList get() = wardList
    val mutableSelectedWardState get() = selectedWardState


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
                loader.fetch() as Response<*>
            } catch (e: IOException) {
                Timber.w(e, "refresh app data")
                return
            }
            if (response.isSuccessful) loader.saveToCache(loader.mapResponse(response.body()))
        }
    }

    /** The available wards and the rooms user (who-am-I), as the log-in's set-up reads them. */
    fun getWards(): Flow<ValueSource> = WardsMapper(this, 0).flow

    fun getProfile(): Flow<ValueSource> = WardsMapper(this, 1).flow

    fun selectWardById(wardId: String) {
        val ward = wardList.value.first { it.userId == wardId }
        selectWard(ward)
    }
}
