/*
 * Fetches a ward's classes through ClassesApi, keeps them per ward and exposes the shown list and
 * the selected class as StateFlows. A class can be selected only if its id is in that list, so
 * fetchClasses or updateWardClasses must run first. Selecting loads the class's settings into its
 * permissions, gives its id to the request interceptor and stores it in encrypted prefs for
 * selectDefaultClassIfNeeded to restore. Those permissions, with feature flags, decide the tabs
 * buildTabs offers, and selectTab publishes the chosen tab through tabs_state.
 */
package app.rooms.classes

import app.classinfo.ClassInfoMapper
import app.core.EncryptedPrefs
import app.core.ErrorUiState
import app.core.FeatureFlags
import app.core.OnceValueHolder
import app.core.SuccessUiState
import app.core.ValueSource
import app.core.orFalse
import api.interceptors.ApiRequestInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import model.AssignmentDetails
import model.settings.ClassPermissions
import model.MessageItem
import model.MessageType
import app.rooms.classes.models.ClassDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.Failure
import result.Result
import result.Success
import result.UnknownFailure
import java.util.UUID

class ClassesViewModel(
    val roomsRequestInterceptor: ApiRequestInterceptor,
    val classesApi: ClassesApi,
    val classesMapper: ClassInfoMapper,
    val appScope: CoroutineScope,
    val flagManager: FeatureFlags,
    val sharedPreferencesManager: EncryptedPrefs
) {
    companion object {
        private const val LAST_SELECTED_CLASS_KEY = "last_selected_class"
        private const val BEHAVIOR_FEATURE_KEY = "enabled_behavior"
        private const val FLAG_STREAM = "rooms-materials-vue"
        /**
         * Shared start and reset value of the selection; clear puts this same instance back.
         */
        val EMPTY_STATE = OnceValueHolder(AssignmentDetails())
        /** The settings' log-out's name for [EMPTY_STATE] */
        val EMPTY_SELECTION get() = EMPTY_STATE
    }

    /**
     * Kept across class changes; applySelectedClass sets it to STREAMS only while it is null.
     */
    var currentTab: MessageType? = null

    private val _selectedClass: MutableStateFlow<OnceValueHolder<AssignmentDetails>> =
        MutableStateFlow(EMPTY_STATE)
    /**
     * Exposes the same mutable flow, not a read-only view, so writes here skip applySelectedClass
     * and leave tabs and prefs untouched.
     */
    val selectedClass: MutableStateFlow<OnceValueHolder<AssignmentDetails>> = _selectedClass

    private val _classes: MutableStateFlow<List<AssignmentDetails>> =
        MutableStateFlow(emptyList())
    val classes: MutableStateFlow<List<AssignmentDetails>> = _classes

    /** The settings' log-out clears the selection, the classes, the request's class and ward and the last tab under these names */
    val mutableSelectedClassState get() = selectedClass
    val mutableClassesState get() = classes
    val requestInterceptor get() = roomsRequestInterceptor
    var lastSelectedTab by ::currentTab

    val classesByWard = mutableMapOf<String, List<AssignmentDetails>>()
    lateinit var tabs: ArrayList<MessageItem>

    /**
     * Must stay below _selectedClass's declaration, since buildTabs reads it and initializers run
     * in declaration order.
     */
    init {
        tabs = buildTabs()
    }

    private val _selectedTab: MutableStateFlow<MessageItem?> =
        MutableStateFlow(null)
    val tabs_state: StateFlow<MessageItem?> = _selectedTab.asStateFlow()

    /**
     * With only classwork allowed the list is STREAMS, CLASSWORK, MESSAGES, CLASS_INFO; optional
     * tabs always sit between STREAMS and MESSAGES.
     */
    fun buildTabs(): ArrayList<MessageItem> {
        val list = arrayListOf(
            MessageItem(type = MessageType.STREAMS),
        )

        // Behavior needs both the stored enabled_behavior preference, false when absent, and the
        // class permission.
        if (flagManager.prefs.getBoolean(BEHAVIOR_FEATURE_KEY, false) && _selectedClass.value.value.permissions.isBehaviorEnabled) {
            list.add(MessageItem(type = MessageType.BEHAVIOR))
        }

        if (_selectedClass.value.value.permissions.isClassworkEnabled) {
            list.add(MessageItem(type = MessageType.CLASSWORK))
        }

        if (flagManager.isEnabled(FLAG_STREAM) && _selectedClass.value.value.permissions.isMaterialsEnabled) {
            list.add(MessageItem(type = MessageType.MATERIALS))
        }

        list.add(MessageItem(type = MessageType.MESSAGES))
        list.add(MessageItem(type = MessageType.CLASS_INFO))
        return list
    }

    /**
     * Does nothing on an empty list; otherwise restores the class whose id was last stored,
     * falling back to the first class when that id is null or no longer listed.
     */
    fun selectDefaultClassIfNeeded() {
        if (_classes.value.isNotEmpty()) {
            appScope.launch {
                val lastSelectedClassId =
                    sharedPreferencesManager.getString(LAST_SELECTED_CLASS_KEY, null)

                val classToSelect = _classes.value.firstOrNull { item ->
                    item.classId == lastSelectedClassId
                } ?: _classes.value.first()

                applySelectedClass(classToSelect)
            }
        }
    }

    /**
     * Builds the selection from the matching list entry, not the passed object; an empty id, an
     * unlisted id or a thrown settings call returns ErrorUiState and changes nothing.
     */
    suspend fun applySelectedClass(selected: AssignmentDetails): ValueSource {
        if (selected.classId.isEmpty()) {
            return ErrorUiState(Any())
        }

        val selectedClassId = selected.classId
        if (selectedClassId.isEmpty()) {
            _selectedClass.value = OnceValueHolder(_selectedClass.value.value)
            val lastSelectedClassId = _selectedClass.value.value.classId
            sharedPreferencesManager.setString(LAST_SELECTED_CLASS_KEY, lastSelectedClassId)
            return SuccessUiState(Any())
        }

        val classes = _classes
        val foundClass = classes.value.find { item ->
            item.classId == selectedClassId
        }

        if (foundClass == null) {
            return ErrorUiState(Any())
        }

        val selectedClassIdentifier = selectedClassId

        val classSettingsResponse = if (selectedClassIdentifier.isEmpty()) {
            null
        } else {
            try {
                classesApi.getClassSettings(selectedClassIdentifier)
            } catch (e: Exception) {
                return ErrorUiState(Any())
            }
        }

        currentTab = currentTab ?: MessageType.STREAMS

        // Set before the new selection is published, so the interceptor holds the id when
        // observers react.
        roomsRequestInterceptor.classId = selectedClassIdentifier

        // A non-2xx response has a null body and each missing setting counts as false, so such a
        // response still succeeds, with every permission false.
        val classSettings = classSettingsResponse?.body()?.settings
        val updatedSelectedClass = AssignmentDetails(
            name = foundClass.name,
            subtitle = foundClass.subtitle,
            classId = foundClass.classId,
            teacherId = foundClass.teacherId,
            room = foundClass.room,
            classTeachers = foundClass.classTeachers,
            permissions = ClassPermissions(
                classSettings?.isDocumentsEnabled.orFalse(),
                classSettings?.isMessagesEnabled.orFalse(),
                classSettings?.isClassInfoEnabled.orFalse(),
                classSettings?.isAnnouncementsEnabled.orFalse(),
                classSettings?.isClassworkEnabled.orFalse(),
                classSettings?.isBehaviorEnabled.orFalse(),
                classSettings?.isMaterialsEnabled.orFalse()
            )
        )

        _selectedClass.value = OnceValueHolder(updatedSelectedClass)
        // the tabs are the picked class's: a tab picked next is that class's own, which opens anew
        tabs = buildTabs()

        val lastSelectedClassId = _selectedClass.value.value.classId
        sharedPreferencesManager.setString(LAST_SELECTED_CLASS_KEY, lastSelectedClassId)
        return SuccessUiState(Any())
    }

    /**
     * An id not in the current list returns ErrorUiState without any request.
     */
    suspend fun selectClassById(classId: String): ValueSource {
        val selected = _classes.value.find { item ->
            item.classId == classId
        }

        if (selected != null) {
            return applySelectedClass(selected)
        }

        return ErrorUiState(Any())
    }

    /** Drops the classes held and the selected class (the main screen's start, for a session already open). */
    fun clear() {
        // Leaves classesByWard, tabs, currentTab and the interceptor's class id as they are.
        _classes.value = emptyList()
        _selectedClass.value = EMPTY_STATE
    }

    /**
     * Rebuilds the tabs once when the requested type is missing, since permissions may have
     * changed; a null type, or one still missing, publishes a LOGIN item with a new random id and
     * leaves currentTab unchanged.
     */
    fun selectTab(type: MessageType?) {
        if (type != null) {
            if (tabs.find{ it.type== type } == null) {
                tabs = buildTabs()
            }
            val tab = tabs.find{it.type==type}
            if (tab != null) {
                currentTab = tab.type
                _selectedTab.value = tab
                return
            }
        }
        // No tab requested or the requested one is unavailable
        _selectedTab.value= MessageItem(id = UUID.randomUUID(), type = MessageType.LOGIN)
    }

    /** Fetches a ward's published classes (v1/classes_teachers), keeps them by ward and lists them; a failed fetch keeps what is held. */
    suspend fun fetchClasses(wardId: String) {
        val response = try {
            classesApi.getClassesForTeachers(wardId, "published|desc,class_name|asc")
        } catch (e: Exception) {
            return
        }
        if (!response.isSuccessful) return
        // Keeps only entries whose published is true, null counting as false; each teacher becomes
        // first and last name joined by a space, so a first name alone keeps a trailing space.
        classesByWard[wardId] = response.body()?.classes.orEmpty().filter { it.published.orFalse() }.map { dto ->
            AssignmentDetails(name = dto.className.orEmpty(), classId = dto.id.orEmpty(),
                classTeachers = dto.teachers.orEmpty().map { "${it.firstName.orEmpty()} ${it.lastName.orEmpty()}" })
        }
        // Publishes the list just stored for this ward, replacing whichever ward was shown before.
        updateWardClasses(wardId)
    }

    fun updateWardClasses(wardId: String) {
        val wardClasses = classesByWard[wardId] ?: emptyList()
        _classes.value = wardClasses
    }

    /**
     * Any thrown error or non-2xx status becomes Failure(UnknownFailure); a successful empty body
     * becomes Any(), so Success never carries null.
     */
    suspend fun fetchDirectoryAccess(composeId: String): Result<Any?> {
        val response = try {
            classesApi.getDirectoryAccess(composeId)
        } catch (exception: Exception) {
            return Failure(UnknownFailure)
        }

        return if (response.isSuccessful) {
            Success(response.body() ?: Any())
        } else {
            Failure(UnknownFailure)
        }
    }

    /** The classes as the classes call lists them (ResponseMapper's classes case): by ward, and the list shown. */
    val classesCache = mutableMapOf<String, List<ClassDetails>>()
    val classesFlow = MutableStateFlow<List<ClassDetails>>(emptyList())

    fun updateClasses(list: List<ClassDetails>) {
        classesFlow.value = list
    }

    /** A ward's classes read for the log-in's set-up: a success with them, as [fetchClasses] keeps them. */
    fun loadRooms(wardId: String?): Flow<ValueSource> = flow {
        fetchClasses(wardId.orEmpty())
        // Emits success whatever the fetch did; after a failed fetch it carries the list held
        // before.
        emit(SuccessUiState(classes.value))
    }
}
