/*
 * Holds the shared state of the behavior screen for the host fragment and its tabs. A title string
 * is derived by combining ward and class flows. List data lives in the ViewState exposed by the
 * base class and is filled by loadData on the IO dispatcher. User actions arrive through
 * handleAction, which either rewrites note expansion in the current state or opens a note thread
 * in a coroutine.
 */
package com.branelor.pbis.behavior

import androidx.lifecycle.viewModelScope
import app.auth.session.AuthRepository
import app.ui.StateNavigationViewModel
import behavior.BaseAction
import behavior.ReplyToNote
import behavior.ViewNoteAction
import behavior.OpenNoteThread
import behavior.StudentNotesLoader
import behavior.loadViewState
import behavior.ViewState
import app.qualalix.ClassIncentivesUseCase
import app.qualalix.NotesUseCase
import app.qualalix.ChatNoteDependencies as SendNoteAsMessageUseCase
import app.qualalix.StudentIncentivesUseCase
import app.rooms.classes.ClassesViewModel
import app.core.FeatureFlags
import dagger.hilt.android.lifecycle.HiltViewModel
import dispatchers.DispatchersProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.rooms.wards.WardRepository as RoomsInfoRepository
import behavior.ViewStatus

@HiltViewModel
class BehaviorViewModel @Inject internal constructor(
    val authRepository: AuthRepository,
    val classesRepository: ClassesViewModel,
    val roomsInfoRepository: RoomsInfoRepository,
    internal val fetchClassRewardsUseCase: ClassIncentivesUseCase,
    internal val fetchStudentNotesUseCase: NotesUseCase,
    internal val fetchStudentOverviewUseCase: StudentIncentivesUseCase,
    internal val sendNoteAsMessageUseCase: SendNoteAsMessageUseCase,
    private val dispatchersProvider: DispatchersProvider,
    val flagManager: FeatureFlags
) : StateNavigationViewModel<ViewState, BaseAction>() {

    /**
     * Re-emits whenever the selected ward, the ward list or the selected class changes, though
     * only the selected ward's names form the text. trim drops the stray space when a name is
     * blank, so "Ana" and "" give "Ana". Collection starts eagerly with an empty string.
     */
    val state: StateFlow<String> =
        combine(
            roomsInfoRepository.selectedWard,
            roomsInfoRepository.wards,
            classesRepository.selectedClass
        ) { selectedWardInfo, _, _ ->
            "${selectedWardInfo.firstName} ${selectedWardInfo.lastName}".trim()
        }.stateIn(viewModelScope, SharingStarted.Eagerly, "")

    override fun createInitialState() = ViewState()

    override fun handleAction(action: BaseAction) {
        when (action) {
            is ViewNoteAction -> {
                // Only the selected note takes the requested expansion; every other note collapses.
                viewStateFlow.update { current ->
                    viewStateFlow.value.copy(
                        viewStatus = ViewStatus.LOADED,
                        notes = current.notes.map { note ->
                            note.copy(isExpanded = if (note.id == action.note.id) action.note.isExpanded else false)
                        }
                    )
                }
            }

            is ReplyToNote -> {
                viewModelScope.launch {
                    OpenNoteThread(this@BehaviorViewModel, action.note, action.message).open()
                }
            }

            else -> Unit
        }
    }

    /**
     * Each call launches a new coroutine, and nothing here cancels an earlier one; both tabs'
     * setup and pull-to-refresh call it. Within one coroutine, loadViewState runs before the notes
     * loader.
     */
    fun loadData() {
        viewModelScope.launch(dispatchersProvider.io) {
            loadViewState(this)
            StudentNotesLoader(this@BehaviorViewModel).load()
        }
    }

}
