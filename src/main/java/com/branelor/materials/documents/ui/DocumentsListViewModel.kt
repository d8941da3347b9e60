package com.branelor.materials.documents.ui

import androidx.annotation.StringRes
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.ui.NavigationViewModel as BaseViewModel
import app.rooms.classes.ClassesViewModel
import com.branelor.core.ui.ViewState
import com.branelor.materials.documents.ui.models.DocumentFolder
import com.branelor.ruralvista.R
import app.core.OnceValueHolder as Event
import app.core.EncryptedPrefs as SharedPreferencesManager
import common.isValidId
import app.storage.ClassListLoader as GetDirectory
import app.storage.SectionLoader as SearchDirectory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import documents2.DocumentFolderSelectCoroutine
import documents2.DocumentsListRefreshCoroutine
import documents2.DocumentsListLoadCoroutine
import documents2.searchCurrentFolder
import documents2.refreshDocuments
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.StateFlow
import app.chat.threadinfo.ClassDataMapper
import app.rooms.wards.WardRepository as RoomsInfoRepository
import timber.log.Timber
import app.school.usecase.CurrentSchoolUseCase
import app.school.usecase.CurrentSectionUseCase

class DocumentsListViewModel(
    classesRepository: ClassesViewModel,
    val getDirectory: GetDirectory,
    val searchDirectory: SearchDirectory,
    val mapper: ClassDataMapper,
    roomsInfoRepository: RoomsInfoRepository,
    val sharedPreferencesManager: SharedPreferencesManager,
    private val currentSchoolUseCase: CurrentSchoolUseCase,
    private val currentSectionUseCase: CurrentSectionUseCase,
) : BaseViewModel() {

    val foldersState = MutableStateFlow<List<DocumentFolder>>(emptyList())
    val foldersFlow = foldersState

    val flagState = MutableStateFlow(false)
    val flagFlow = flagState


    val currentFolderState = MutableStateFlow(DocumentFolder())
    val currentFolder = currentFolderState.asLiveData().distinctUntilChanged()

    /** Whether the list shows a folder below the root (the back button and the folder trail show then). */
    val isInFolder = foldersState.map { it.size > 1 }.asLiveData().distinctUntilChanged()


    val currentFolderIdState = MutableStateFlow(DocumentFolder.ROOT_FOLDER_ID)
    val currentFolderIdFlow = currentFolderIdState.filter { it.isValidId }.asLiveData().distinctUntilChanged()

    private fun List<DocumentFolder>.withFolder(folder: DocumentFolder): List<DocumentFolder> {
        val foundIndex = indexOfFirst { it.folderId == folder.folderId }
        return if (foundIndex == -1) {
            this + folder
        } else {
            this
        }
    }

    /** [folders] with [folder] on top unless a folder of its id is there (the first commit's bodies call it so); a search's folder (no id; one from the list's default folder is mapped as the root) goes on top of the folders it ran in as the search folder, in the last search's place; the root's load (reloadRootFolder, at the default folder id) is the root alone, over an emptied stack that a folder's load by id may have filled meanwhile. */
    @JvmName("withFolderOf")
    fun withFolder(folders: List<DocumentFolder>, folder: DocumentFolder) =
        if (currentFolderIdState.value == DocumentFolder.ROOT_FOLDER_ID) listOf(folder)
        else if (folder.folderId.isValidId || folders.isEmpty()) folders.withFolder(folder)
        else folders.filterNot { it.folderId == DocumentFolder.SEARCH_TEMP_FOLDER_ID } + folder.also { it.folderId = DocumentFolder.SEARCH_TEMP_FOLDER_ID }

    /** The folder shown, under the names the first commit's bodies read: its live data, and the directory loader. */
    val currentFolderLiveData get() = currentFolder
    val directory get() = getDirectory

    /** The list's loading state while a folder loads (label 0: none, the loading label stays). */
    suspend fun refreshFolders(isLoading: Boolean = true, @StringRes label: Int = R.string.loading_progress) =
        setViewState(loading = isLoading, errorMessageStringId = label.takeIf { it != 0 } ?: R.string.loading_progress)

    /** Messages the documents screen shows as toasts while started (DocumentsNotifyCoroutine); none is sent yet. */
    val notificationsChannel = Channel<String>(Channel.BUFFERED)
    val notifications = notificationsChannel.receiveAsFlow()

    /** The id of the folder shown, which the screen logs as a breadcrumb (DocumentsStateCoroutine). */
    val state: StateFlow<Long> = currentFolderIdState

    fun navigateUp() {
        if (!foldersState.value.isNullOrEmpty()) {
            foldersState.value.getOrNull(foldersState.value.lastIndex - 1)?.let {
                viewModelScope.launch {
                    currentFolderState.emit(it)
                }
            } ?: requestGroups()
        } else {
            requestGroups()
        }
    }

    fun openFolder(folderId: Long) {
        if (folderId.isValidId) {
            viewModelScope.launch {
                currentFolderState.emit(DocumentFolder(folderId).also { it.id = folderId })
            }
        } else {
            if (folderId == DocumentFolder.ROOT_FOLDER_ID) {
                navigateUp()
            }
        }
    }

    suspend fun setCurrentFolderId(folderId: Long) {
        if (currentFolderIdState.value != folderId) {
            currentFolderIdState.emit(folderId)
        }
    }

    suspend fun setViewState(
        loading: Boolean = true,
        hasError: Boolean = false,
        @StringRes errorMessageStringId: Int = R.string.loading_progress
    ) {
        Event(
            ViewState(
                isLoading = loading,
                isError = hasError,
                label = errorMessageStringId
            )
        ).also {
            viewStateMutable.emit(it)
        }
    }

    fun refresh(
        forceRefresh: Boolean = true,
        showLoading: Boolean = false,
    ) {
        viewModelScope.launch {
            if (!initialized) {
                return@launch
            }
            if (showLoading) {
                setViewState(
                    loading = true,
                    hasError = false,
                    errorMessageStringId = R.string.loading_progress
                )
            }
            when (val currentResponse = getDirectory(forceRefresh = true)) {
                is Error -> {
                    Timber.e("LOAD DATA Error ${currentResponse.error.message}")
                    setViewState(
                        loading = false,
                        hasError = true,
                        errorMessageStringId = R.string.files_loading_error
                    )


                }

                is Pending -> {
                    Timber.d("LOAD DATA Pending")
                    setViewState(
                        loading = true,
                        hasError = false,
                        errorMessageStringId = R.string.loading_progress
                    )
                }

                is Ready -> Timber.d("LOAD DATA Ready")
            }
            when (val currentResponse = getDirectory(forceRefresh = false)) {
                is Error -> {
                    Timber.e("VIEW DATA Error ${currentResponse.error.message}")
                    setViewState(
                        loading = false,
                        hasError = true,
                        errorMessageStringId = R.string.files_loading_error
                    )
                }

                is Pending -> {
                    Timber.d("VIEW DATA Pending")
                    mapper(currentResponse.data).also { result ->
                        foldersState.emit(
                            result.folders
                        )
                        currentFolderState.emit(result.currentFolder)
                    }
                    setViewState(
                        loading = true,
                        hasError = false,
                        errorMessageStringId = R.string.loading_progress
                    )
                }

                is Ready -> {
                    Timber.d("VIEW DATA Ready")
                    if (foldersState.value == currentResponse.data.toFolders()
                        || getDirectory.currentId.isValidId
                    ) {
                        setCurrentFolderId(getDirectory.currentId)
                        setViewState(
                            loading = false,
                            hasError = false,
                            errorMessageStringId = R.string.loading_progress
                        )
                    }
                    mapper(currentResponse.data).also { result ->
                        foldersState.emit(result.folders)
                    }
                    setCurrentFolderId(getDirectory.currentId)

                }
            }
        }
    }

    var initialized = false

    val uiState = combine(
        roomsInfoRepository.schoolFlow,
        roomsInfoRepository.sectionFlow,
        classesRepository.classes,
    ) { school, section, classes ->
        "$school$section$classes"
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = ""
    )

    private val viewStateMutable = MutableStateFlow(
        Event(
            ViewState(
                label = R.string.loading_progress,
            )
        )
    )
    val viewState = viewStateMutable.asLiveData()

    /**
     * Which documents the list shows: the selected class's materials (the materials tab: once the classes are read) or the
     * current section's documents (a Documents section: at once).
     */
    fun showClassMaterials(classMaterials: Boolean) {
        getDirectory.useClasses = { classMaterials }
        sharedPreferencesManager.setBoolean("documents_of_class", classMaterials)
        if (!classMaterials && !initialized) {
            initialized = true
            refresh(forceRefresh = true, showLoading = true)
        }
    }

    /** The documents of the folder the list shows (its parent, sub-folders and files). */
    val documentsFlow = foldersState.map { it.lastOrNull()?.getDocuments().orEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * The documents below the folder shown that match [query] (the files api search), shown as a search folder on top
     * of the list's folders (searchCurrentFolder).
     */
    suspend fun searchDocumentsInFolders(query: String) = searchCurrentFolder(query)

    /** Loads and opens the folder [folderId] (its details: sub-folders and files). */
    suspend fun loadFolderDetails(folderId: Long) = openFolder(folderId)

    // A folder opened from the list (only its id known yet) below the loaded directory: DocumentsListRefreshCoroutine loads it onto the folder stack.
    // A folder of the stack below the shown one (navigateUp's parent, a crumb of the trail) is selected: the stack ends at it.
    // A search cleared (the screen's search handler sets initialized false) opens the folder it ran in by its id: the stack's folder of that id below the search's.
    init {
        viewModelScope.launch {
            currentFolderState.collect { opened ->
                val folder = if (initialized) opened else foldersState.value.dropLast(1).lastOrNull { it.id == opened.id } ?: opened
                if (folder in foldersState.value.dropLast(1)) DocumentFolderSelectCoroutine(this@DocumentsListViewModel, folder)(this)
                // a cleared search whose folder the stack doesn't hold below it (it ran from the list's default folder) reloads the root, as a search closed does
                else if (!initialized && currentFolderIdState.value == DocumentFolder.SEARCH_TEMP_FOLDER_ID) refreshDocuments(fromCollapseSearch = true)
                // the folder shown reopened by its id (the screen's view made again, as back from a preview) stays the current folder, the search's among them, so a search cleared after it opens the folder it ran in
                else if (initialized && opened.folderName == null && foldersState.value.lastOrNull()?.id == opened.id) currentFolderState.value = foldersState.value.last()
                if (folder.folderName == null && folder.folderId.isValidId && folder.folderId != getDirectory.currentId
                    && foldersState.value.none { it.folderId == folder.folderId }
                ) DocumentsListRefreshCoroutine(this@DocumentsListViewModel, folder.folderId)(this)
            }
        }
    }

    init {
        viewModelScope.launch(block = DocumentsListLoadCoroutine(classesRepository, this))
        // posted, not run at once: the screen that made this view model has said which documents it shows (showClassMaterials) before the first load
        viewModelScope.launch(Dispatchers.Main) {
            classesRepository.classes.collect { classes ->
                if (!initialized && classes.isNotEmpty()) {
                    initialized = true
                    refresh(
                        forceRefresh = true,
                        showLoading = true
                    )
                }
            }
        }
    }
}
