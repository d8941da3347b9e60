/*
 * Fetches notes for the selected class and the selected ward's user, converts each note to a UI
 * note with a reformatted date, and stores them in view-model state with status LOADED. An error
 * result leaves the state untouched, so the screen keeps whatever status the caller set, such as
 * LOADING.
 */
package behavior

import app.qualalix.NotesError
import app.qualalix.NotesSuccess
import app.core.isZero
import app.core.orFalse
import app.ui.formatDateWithPattern
import app.ui.model.AuthorUI
import app.ui.model.PbisNoteUI
import com.branelor.pbis.behavior.BehaviorViewModel
import app.ui.timeformat.DatePatterns
import java.util.Locale
import kotlinx.coroutines.flow.update
import behavior.ViewStatus

class StudentNotesLoader(
    private val viewModel: BehaviorViewModel,
) {

    suspend fun load() {
        val viewModel = viewModel
        val assignmentUI = viewModel.classesRepository.selectedClass.value.value.classId
        val ward = viewModel.roomsInfoRepository.selectedWard.value
        val userId = ward.userId
        when (val r = viewModel.fetchStudentNotesUseCase.fetchNotes(assignmentUI, userId)) {
            is NotesError -> {}
            is NotesSuccess -> {
                // update applies the transform atomically and reruns it if the state changes in
                // the meantime.
                viewModel.uiState().update { currentState ->
                    val notes = r.notes.map { pbisNote ->
                        PbisNoteUI(
                            id = pbisNote.id,
                            classId = pbisNote.classId,
                            author = AuthorUI(userId = pbisNote.author.userId),
                            body = pbisNote.note,
                            // Lowercases the last two characters and capitalizes the first one
                            date = formatDateWithPattern(
                                date = pbisNote.createdAt,
                                pattern = DatePatterns.monthDayTime,
                            ).let { formatted ->
                                formatted.replaceRange(
                                    formatted.length - 2,
                                    formatted.length,
                                    formatted.substring(formatted.length - 2, formatted.length)
                                        .lowercase(Locale.ROOT),
                                )
                            }.replaceFirstChar { it.uppercase(Locale.ROOT) },
                            isExpanded = r.notes.indexOf(pbisNote).isZero(),
                            isTranslated = pbisNote.isTranslated,
                        )
                    }
                    // translated follows the first note only; an empty list gives false.
                    currentState.copy(
                        viewStatus = ViewStatus.LOADED,
                        notes = notes,
                        translated = r.notes.firstOrNull()?.isTranslated.orFalse(),
                    )
                }
            }
        }
    }
}
