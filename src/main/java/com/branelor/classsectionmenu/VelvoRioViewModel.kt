package com.branelor.classsectionmenu

import androidx.lifecycle.viewModelScope
import app.badges.subscription.BadgeSocketController as BadgesNotifier
import app.rooms.classes.ClassesViewModel
import flowsharing.FlowSharing
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.ui.NavigationViewModel
import app.rooms.wards.WardRepository as RoomsInfoRepository
import app.chat.threadinfo.ClassDataMapper
import app.ui.menu.ItemMenuClassUI
import app.ui.menu.ItemMenuFeatureUI
import app.velvorio.velvoRioSectionsCoroutine
import kotlinx.coroutines.flow.collect

class VelvoRioViewModel(
    val roomsInfoRepository: RoomsInfoRepository,
    val classesRepository: ClassesViewModel,
    val mapper: ClassDataMapper,
    val badgesNotifier: BadgesNotifier,
) : NavigationViewModel() {

    val roomsInfoState = roomsInfoRepository.roomsInfoState

    var chosenWardId = ""

    val roomsState = roomsInfoRepository
        .rooms
        .map { mapper.map(it) }
        .stateIn(viewModelScope, FlowSharing.sharingStarted, emptyList())

    val classesFlow = classesRepository.selectedClass
    val classes = classesFlow

    val selectedClass = MutableStateFlow("")
    val editableRooms = MutableStateFlow<List<ItemMenuFeatureUI>>(emptyList())
    val editableRoomsState = editableRooms.asStateFlow()

    val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    val _menuEvents = MutableSharedFlow<Unit>()
    val menuEvents = _menuEvents.asSharedFlow()

    val _wards = MutableStateFlow<List<Any>>(emptyList())
    val wards = _wards.asStateFlow()

    val menuState = combine(
        classes,
        editableRoomsState,
        wards
    ) { _, rooms, wards ->
        rooms.size + wards.size
    }.stateIn(viewModelScope, FlowSharing.sharingStarted, 0)

    val _events = MutableSharedFlow<Unit>()
    val menuUpdates = _events.asSharedFlow()

    /** The class search's text; choosing another ward clears it */
    val searchQuery = MutableStateFlow("")

    init {
        chosenWardId = roomsInfoRepository.selectedRoom.value.userId
        selectedClass.value = classes.value.value.classId
    }

    fun setFeatures(features: List<ItemMenuFeatureUI?>) {
        viewModelScope.launch {
            editableRooms.value = features.filterNotNull()
        }
    }

    /** The class selector's items (the ward's classes with their badges) and the id of the class chosen in it */
    val roomsMutable = MutableStateFlow<List<ItemMenuClassUI>>(emptyList())
    val selectedClassTitle get() = selectedClass

    /** The wards list's state */
    val wardsMutable get() = _wards

    /** Whether the menu is open (true) or closed once a class is chosen (false) */
    val eventChannel = MutableSharedFlow<Boolean>()

    /** The menu's open parts close: the class dropdown folds (the list's close event) */
    suspend fun hideAllFlags() = eventChannel.emit(false)

    /** The classes of the chosen ward, as the class selector lists them */
    val selectedClasses get() = roomsMutable

    /** The chosen ward (the wards list's choice): choosing one selects and keeps it (its classes are fetched by the ward click, ClickDispatcher case 2) */
    var selectedWardId: String
        get() = roomsInfoRepository.selectedWard.value.userId
        set(wardId) {
            roomsInfoRepository.selectWardById(wardId)
            chosenWardId = wardId
        }

    /** Whether a class of the chosen ward has unread badges (CountSelectedWardsCoroutine), which the class dropdown's badge shows (SelectClassBadgeObserver) */
    val isLoadingMutable get() = _isLoading
    val artificialIntelligenceBadge get() = isLoading

    /** The chosen class's tabs with their badges, as velvoRioSectionsCoroutine sets them (setFeatures) */
    val features get() = editableRoomsState

    /** A message (string id) about the chosen class's tabs that ClassSectionObserver shows under them; none (0) unless set */
    val classSection = MutableStateFlow(0)

    init {
        viewModelScope.launch {
            combine(classesFlow, classesRepository.classes, classesRepository.tabs_state, badgesNotifier.badges) { state, items, messageItem, countedItems ->
                velvoRioSectionsCoroutine(this@VelvoRioViewModel, state, items, messageItem, countedItems)
            }.collect()
        }
    }
}
