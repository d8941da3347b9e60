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
import com.branelor.ruralvista.R
import loaders.DrawableLoader
import model.MessageType

class VelvoRioViewModel(
    val roomsInfoRepository: RoomsInfoRepository,
    val classesRepository: ClassesViewModel,
    val mapper: ClassDataMapper,
    val badgesNotifier: BadgesNotifier,
) : NavigationViewModel() {

    val roomsInfoState = roomsInfoRepository.roomsInfoState

    var selectedRoomName = ""

    val roomsState = roomsInfoRepository
        .rooms
        .map { mapper.map(it) }
        .stateIn(viewModelScope, FlowSharing.sharingStarted, emptyList())

    val classesFlow = classesRepository.selectedClass
    val classes = classesFlow

    val selectedClass = MutableStateFlow("")
    val editableRooms = MutableStateFlow<List<Any>>(emptyList())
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
        selectedRoomName = roomsInfoRepository.selectedRoom.value.userId
        selectedClass.value = classes.value.value.classId
    }

    fun setClasses(classIds: List<String?>) {
        viewModelScope.launch {
            editableRooms.value = classIds.filterNotNull()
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
    val selectedClasses get() = classItems

    /** The chosen ward (the wards list's choice): choosing one selects and keeps it (its classes are fetched by the ward click, ClickDispatcher case 2) */
    var selectedWardId: String
        get() = roomsInfoRepository.selectedWard.value.userId
        set(wardId) {
            roomsInfoRepository.selectWardById(wardId)
            selectedRoomName = wardId
        }

    /** The class selector's items: the chosen ward's classes with their badges, the chosen class marked */
    val classItems = combine(classesRepository.classes, classesFlow, badgesNotifier.badges) { classes, selected, badges ->
        DrawableLoader.buildWardItems(selected.peekContent().classId, classes, badges)
    }

    /** Whether a class of the chosen ward has unread badges, which the class dropdown's badge shows (SelectClassBadgeObserver) */
    val artificialIntelligenceBadge = classItems.map { items -> items.any { it.badgeCount > 0 } }

    /** The chosen class's tabs (none while no class is chosen), the open tab marked */
    val features = classesFlow.map { selected ->
        if (selected.peekContent().classId.isEmpty()) emptyList() else classesRepository.buildTabs().map { tab ->
            ItemMenuFeatureUI(featureTitle(tab.type), 0, 0, tab.type, tab.type == classesRepository.currentTab, null)
        }
    }

    private fun featureTitle(type: MessageType) = when (type) {
        MessageType.STREAMS -> R.string.streams
        MessageType.CLASSWORK -> R.string.classwork
        MessageType.MATERIALS -> R.string.materials
        MessageType.MESSAGES -> R.string.messages
        MessageType.BEHAVIOR -> R.string.behavior_title
        MessageType.CLASS_INFO -> R.string.class_info
        MessageType.LOGIN -> R.string.select_class
        MessageType.FORMS_ROOMS -> R.string.forms_v2_section_name
    }
}
