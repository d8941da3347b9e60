package com.branelor.pbis.behavior

import androidx.lifecycle.viewModelScope
import app.auth.session.AuthRepository
import app.ui.NavigationViewModel
import behavior.BaseAction
import behavior.ReplyToNote
import behavior.ViewNoteAction
import behavior.ViewState
import app.qualalix.ClassIncentivesUseCase
import app.qualalix.NotesUseCase
import qualalix.SendNoteAsMessageUseCase
import app.qualalix.StudentIncentivesUseCase
import app.rooms.classes.ClassesViewModel
import app.core.FeatureFlags
import dagger.hilt.android.lifecycle.HiltViewModel
import dispatchers.DispatchersProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import rooms.RoomsInfoRepository
import behavior.ViewStatus

@HiltViewModel
class BehaviorViewModel @Inject constructor(
    val authRepository: AuthRepository,
    private val classesRepository: ClassesViewModel,
    private val roomsInfoRepository: RoomsInfoRepository,
    private val fetchClassRewardsUseCase: ClassIncentivesUseCase,
    private val fetchStudentNotesUseCase: NotesUseCase,
    private val fetchStudentOverviewUseCase: StudentIncentivesUseCase,
    private val sendNoteAsMessageUseCase: SendNoteAsMessageUseCase,
    private val dispatchersProvider: DispatchersProvider,
    private val flagManager: FeatureFlags
) : NavigationViewModel<ViewState, BaseAction>() {

    val state: StateFlow<String> =
        combine(
            roomsInfoRepository.selectedWardInfo,
            roomsInfoRepository.sisLinkedWardSelected,
            classesRepository.refreshStatus
        ) { selectedWardInfo, _, _ ->
            selectedWardInfo?.name.orEmpty()
        }.stateIn(viewModelScope, DispatchersProvider.sharingStarted, "")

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
                    sendNoteAsMessageUseCase(action.note, action.message)
                }
            }

            else -> Unit
        }
    }

    fun loadData() {
        viewModelScope.launch(dispatchersProvider.io) {
            val notes = fetchStudentNotesUseCase()
            val rewards = fetchStudentOverviewUseCase()
            val classesRewards = fetchClassRewardsUseCase()
            viewStateFlow.value = viewStateFlow.value.run {
                copy(
                    notes = notes,
                    viewStatus = ViewStatus.LOADED,
                    incentives = rewards,
                    totals = classesRewards
                )
            }
        }
    }

}
