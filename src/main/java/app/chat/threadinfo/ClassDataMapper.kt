package app.chat.threadinfo

import app.assessments.models.Question
import app.assessments.models.QuestionChoice
import app.assessments.models.QuestionType
import app.init.AppInitializer
import app.init.BaseInitializer
import app.init.Success
import app.document.Directory
import com.branelor.materials.documents.ui.models.DocumentFolder
import com.branelor.materials.documents.ui.toFolders
import app.model.ListItem
import app.rooms.Ward
import app.ui.menu.ItemMenuWardUI
import com.branelor.rooms.assessments.provider.remote.models.QuestionChoiceDTO
import com.branelor.rooms.assessments.provider.remote.models.QuestionDTO
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * Stateless mapper the graph hands to view models and repositories: device identity from Firebase (push token,
 * installation id) as init results, and assessment question DTOs to their models.
 */
class ClassDataMapper {

    suspend fun fetchFirebaseToken(): BaseInitializer = try {
        Success(FirebaseMessaging.getInstance().token.await())
    } catch (e: Exception) {
        Timber.e(e, "Firebase token")
        AppInitializer()
    }

    suspend fun fetchInstallationId(): BaseInitializer = try {
        Success(FirebaseInstallations.getInstance().id.await())
    } catch (e: Exception) {
        Timber.e(e, "Firebase installation id")
        AppInitializer()
    }

    /** The documents list's folders for a loaded directory: its folder stack and the folder it opens on (the last). */
    class DocumentFolders(val folders: List<DocumentFolder>, val currentFolder: DocumentFolder)

    operator fun invoke(directory: Directory): DocumentFolders =
        directory.toFolders().let { DocumentFolders(it, it.last()) }

    /** A loaded directory ([children]) as the one folder the list opens: the root's ([isExpanded]), else a folder below it under the directory's own id, or a search's results (no id) as the search folder. */
    fun toDocumentFolder(children: Any?, isExpanded: Boolean): DocumentFolder =
        (children as Directory).toFolders().last().also { if (!isExpanded && children.id == 0L) it.folderId = DocumentFolder.SEARCH_TEMP_FOLDER_ID }

    /** The wards of the rooms menu as its list shows them, the chosen one marked. */
    fun map(wards: Pair<List<Ward>, Ward>): List<ItemMenuWardUI> = wards.first.map { ward ->
        ItemMenuWardUI(ward.userId, ward.firstName, "${ward.firstName.take(1)}${ward.lastName.take(1)}".uppercase(),
            ward.email, ward.avatarUrl, ward.userId == wards.second.userId)
    }

    /** A school (its name and id) as a row of a selection list. */
    fun toPickerItem(name: String, id: Long): ListItem = ListItem(name, id)

    companion object {
        @JvmStatic
        fun mapQuestion(dto: QuestionDTO?): Question = Question(
            type = QuestionType.values().firstOrNull { it.name.equals(dto?.questionType, ignoreCase = true) }
                ?: QuestionType.OPEN_ENDED_TEXT,
            id = dto?.id.orEmpty(),
            title = dto?.title.orEmpty(),
            description = dto?.description.orEmpty(),
            position = dto?.position.orEmpty(),
            points = dto?.points.orEmpty(),
            choices = dto?.choices.orEmpty().map { mapChoice(it) },
            requiredAnswer = dto?.requiredAnswer ?: false
        )

        @JvmStatic
        fun mapChoice(dto: QuestionChoiceDTO?): QuestionChoice = QuestionChoice(
            id = dto?.id.orEmpty(),
            title = dto?.title.orEmpty(),
            questionId = dto?.questionId.orEmpty(),
            isCorrectAnswer = dto?.isCorrectAnswer ?: false
        )
    }
}
