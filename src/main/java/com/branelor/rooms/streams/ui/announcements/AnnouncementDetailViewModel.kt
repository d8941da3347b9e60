package com.branelor.rooms.streams.ui.announcements

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import app.classwork.list.StreamMessageMapper
import app.stream.data.StreamDetails
import app.streams.GetAnnouncementUseCase
import app.ui.NavigationViewModel
import dispatchers.DispatchersProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nf.AnnouncementUI
import result.Success

/**
 * The announcement detail screen: one stream announcement loaded by its id, mapped as the stream list shows it,
 * with the class (and the ward, for a guardian) as the toolbar's subtitle.
 */
class AnnouncementDetailViewModel(
    private val getAnnouncementUseCase: GetAnnouncementUseCase,
    private val dispatchers: DispatchersProvider,
    private val mapper: StreamMessageMapper,
    private val mainDispatchers: DispatchersProvider,
    val workManager: WorkManager
) : NavigationViewModel() {

    val announcement = MutableLiveData<AnnouncementUI?>()
    val subtitle = MutableLiveData<String?>()
    val isLoading = MutableLiveData(false)
    val isError = MutableLiveData(false)

    /** The id of the announcement last asked for, loaded again on retry. */
    var announcementId: String = ""

    fun loadAnnouncement(id: String) {
        announcementId = id
        isLoading.value = true
        isError.value = false
        viewModelScope.launch(mainDispatchers.main) {
            val result = withContext(dispatchers.io) { getAnnouncementUseCase.getAnnouncement(id) }
            val details = (result as? Success)?.value as? StreamDetails
            val item = details?.let { mapper.toPostUiModel(it.stream) as? AnnouncementUI }
            if (details != null && item != null) {
                val wardName = listOf(details.ward.firstName, details.ward.lastName)
                    .filter { it.isNotEmpty() }
                    .joinToString(" ")
                item.className = details.className
                item.wardName = wardName
                announcement.value = item
                subtitle.value = listOf(details.className, wardName).filter { it.isNotEmpty() }.joinToString(" | ")
            } else {
                isError.value = true
            }
            isLoading.value = false
        }
    }
}
