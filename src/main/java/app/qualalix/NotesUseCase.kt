/*
 * Requests a student's notes in a class and returns a NotesResult. On success each note DTO
 * becomes a PbisNote, and missing text fields become empty strings. An error state keeps its code
 * and message. Any other state becomes a NotesError with code 0.
 */
package app.qualalix

import app.core.ErrorUiState
import app.core.SuccessUiState
import app.core.isNotBlank
import app.core.notEqual
import app.network.execute as safeApiCall
import com.branelor.pbis.provider.data.remote.models.NotesResponseDTO
import pbis.PbisAuthor
import pbis.PbisNote
import pbis.PbisRepository

/**
 * Fetches notes and maps them into [PbisNote] models, preferring a non-blank translation
 * when it differs from the original note.
 */
internal class NotesUseCase(
    private val repository: PbisRepository,
) {
    suspend fun fetchNotes(classId: String, studentId: String): NotesResult {
        return when (val m = safeApiCall { repository.dataSource.getNotes(classId, studentId) }) {
            is SuccessUiState -> {
                // If the value is of another type or has no notes list, the result is still a
                // successful, empty list.
                val mapped = (m.value as? NotesResponseDTO)?.notes?.map { dto ->
                    val useTranslation = dto.note.notEqual(dto.translatedNoteDTO.note) &&
                        !dto.translatedNoteDTO.note.isNullOrBlank()
                    // The translation is shown only when it differs from the original and is not
                    // blank. For example, note "Hola" with translation "Hello" gives "Hello" and
                    // isTranslated true, while a blank translation keeps "Hola" and isTranslated
                    // false.
                    PbisNote(
                        id = dto.id.orEmpty(),
                        classId = dto.classId.orEmpty(),
                        note = dto.translatedNoteDTO.note?.takeIf { useTranslation && it.isNotBlank() }
                            ?: dto.note.orEmpty(),
                        author = PbisAuthor(
                            userId = dto.author?.userId.orEmpty(),
                            firstName = dto.author?.firstName.orEmpty(),
                            lastName = dto.author?.lastName.orEmpty(),
                            avatarUrl = dto.author?.avatarUrl.orEmpty(),
                        ),
                        createdAt = dto.createdAt.orEmpty(),
                        isTranslated = useTranslation,
                    )
                }.orEmpty().sortedWith(compareBy { it.createdAt })
                // The notes are sorted by comparing createdAt as plain strings. The sort is
                // stable, so notes with equal timestamps keep the order they had in the response.
                NotesSuccess(mapped)
            }
            is ErrorUiState -> NotesError(m.errorCode, m.message)
            else -> NotesError(0, "")
        }
    }
}
