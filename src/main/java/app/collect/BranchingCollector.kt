/*
 * Routes each upstream value through one branch picked by caseIndex, which is fixed at
 * construction, so every value of one collector is handled the same way. Most branches cast the
 * value, filter or transform it with help from payload, and emit the result to target, used as the
 * downstream collector. Branches 3, 7 and 8 instead call methods on target as a view model and
 * emit nothing. The casts are unchecked, so a value, target or payload of the wrong type throws at
 * the cast. No state is kept between emissions apart from the three constructor fields.
 */
package app.collect

import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import androidx.paging.map
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowLayoutInfo
import attachments.AttachmentUI as PendingAttachment
import app.changes.ChangeEvent
import app.events.TaggedEvent
import app.gate.EmissionGate
import app.holder.ValueHolder
import app.network.DataSuccess
import app.notification.NotificationGroup
import app.records.RecordsRepository
import app.records.local.RecordEntity
import app.resources.ResourceProvider
import app.rooms.Ward
import app.school.model.School
import app.school.usecase.CurrentSchoolUseCase
import app.sort.SortComparator
import app.ui.menu.ItemMenuWardUI
import app.upload.UploadFailure
import app.upload.UploadResult
import app.upload.UploadSuccess
import com.branelor.app.main.menu.schools.SchoolsMenuViewModel
import com.branelor.attachments.provider.domain.Attachment
import com.branelor.chat.ui.MessagesListViewModel
import com.branelor.chat.ui.MessagesThreadViewModel
import com.branelor.chat.ui.messageinfo.MessagesThreadDetailsViewModel
import com.branelor.chat.ui.models.MessageUI
import com.branelor.classsectionmenu.VelvoRioViewModel
import com.branelor.media.settings.ui.NotificationsViewModel
import com.branelor.media.settings.ui.SettingsViewModel
import com.branelor.rooms.assessments.submitview.models.QuestionUI
import com.branelor.ruralvista.R
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale
import java.util.UUID

/**
 * Flow collector that handles each value according to [caseIndex]; [target] is usually the
 * downstream collector and [payload] the object the handling depends on.
 */
class BranchingCollector(val caseIndex: Int, val target: Any?, val payload: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // Keeps only the first FoldingFeature among the display features; a layout without
                // one returns early and nothing is emitted.
                val info = (value as WindowLayoutInfo).displayFeatures.firstOrNull { it is FoldingFeature } as FoldingFeature? ?: return
                (target as FlowCollector<Any?>).emit(info)
            }
            1 -> {
                val envelope = value as TaggedEvent
                // The holder is read on every emission, so a new UUID in it takes effect from the
                // next event. Events with a null id always pass.
                if (envelope.id == ((payload as ValueHolder<*>).value as UUID).toString() || envelope.id == null) {
                    (target as FlowCollector<Any?>).emit(value)
                }
            }
            2 -> {
                value as ChangeEvent
                // Events that arrive while the gate is paused are dropped, not buffered, and are
                // not re-emitted after it resumes.
                if (!(payload as EmissionGate).isPaused) {
                    (target as FlowCollector<Any?>).emit(value)
                }
            }
            3 -> {
                val half = value as String
                // An empty string is ignored, so the previously posted labels stay as they are;
                // postValue lets this run off the main thread.
                if (half.length > 0) {
                    target as SchoolsMenuViewModel
                    target.schoolsTerm.postValue(half)
                    target.schoolsTitle.postValue(half)
                    val context = (payload as ResourceProvider).context
                    // Only this label formats the term into a template first; the other three
                    // labels receive the raw term.
                    target.seeMySchoolsText.postValue(SchoolsMenuViewModel.formatLabel(context.getString(R.string.see_my_schools), context.getString(R.string.my_schools_template).format(half)))
                    target.seeAllSchoolsText.postValue(SchoolsMenuViewModel.formatLabel(context.getString(R.string.see_all_schools), half))
                    target.selectYourSchoolsText.postValue(SchoolsMenuViewModel.formatLabel(context.getString(R.string.select_your_schools), half))
                    target.customizeMenuText.postValue(SchoolsMenuViewModel.formatLabel(context.getString(R.string.customize_the_menu_by_choosing_the_schools), half))
                }
            }
            4 -> {
                // A null list is treated as empty, so downstream still receives an empty list.
                val list = value as List<RecordEntity>? ?: emptyList()
                val mapped = list.map { element -> (payload as RecordsRepository).mapper.toDomain(element) }
                (target as FlowCollector<Any?>).emit(mapped)
            }
            5 -> {
                val stream = value as PagingData<Any>
                val model = payload as MessagesListViewModel
                // PagingData.map converts items lazily as pages load; a new wrapped PagingData is
                // emitted for each upstream generation.
                val mapped = stream.map { model.toListItem(it) }
                (target as FlowCollector<Any?>).emit(mapped)
            }
            6 -> {
                val stream2 = value as PagingData<Any>
                val model = payload as MessagesThreadViewModel
                // With FULLY_COMPLETE, the header and footer separators are only inserted once
                // both ends of the list are fully loaded; separatorFor receives null for before at
                // the start and null for after at the end.
                val converted = stream2.map { model.toMessageUI(it) }
                    .insertSeparators(TerminalSeparatorType.FULLY_COMPLETE) { before, after -> model.separatorFor(before, after) }
                (target as FlowCollector<Any?>).emit(converted)
            }
            7 -> {
                when (val outcome = value as UploadResult) {
                    is UploadSuccess -> {
                        // content() is invoked for every outcome; only a success also adds the
                        // attachment described by payload and then clears the draft text.
                        outcome.content()
                        val attachment = payload as Attachment
                        target as MessagesThreadViewModel
                        target.addAttachment(PendingAttachment(attachment.id, attachment.fileName, attachment.public_url, attachment.mime_type, flagged = attachment.isFlagged))
                        target.updateMessageText("")
                    }
                    is UploadFailure -> outcome.content()
                    else -> outcome.content()
                }
            }
            8 -> {
                val presenter = target as MessagesThreadDetailsViewModel

                // The emitted value itself is unused; each upstream emission reloads details and
                // status for the currently selected message, and a null selection skips both.
                val model = presenter.selectedMessage.value as MessageUI?
                if (model != null) {
                    presenter.loadMessageDetails(model)
                    presenter.loadMessageStatus(model)
                }
            }
            9 -> {
                // The current user is read once per list; a null current user makes this cast
                // fail.
                val targetUserId = ((payload as VelvoRioViewModel).userRepository.currentUser.value as Ward).id
                // For example, "ada" and "lovelace" give "AL"; Locale.ROOT keeps the casing the
                // same on every device locale.
                val rows = (value as List<Ward>).map { ward ->
                    // Initials only when both first and last name are present
                    val initials = if (ward.firstName.length > 0 && ward.lastName.length > 0) {
                        ("" + ward.firstName[0] + ward.lastName[0]).uppercase(Locale.ROOT)
                    } else {
                        ""
                    }
                    // The last argument marks the row of the current user.
                    ItemMenuWardUI(ward.id, ward.firstName, initials, ward.avatarUrl, ward.email, ward.id == targetUserId)
                }.sortedWith(SortComparator())
                (target as FlowCollector<Any?>).emit(rows)
            }
            10 -> {
                val source = (payload as NotificationsViewModel).notificationsMapper
                // Only selected groups reach the mapper, so an empty selection yields the mapping
                // of an empty list.
                val chosen = (value as List<NotificationGroup>).filter { it.isSelected }
                val ui = source.toUiList(chosen)
                (target as FlowCollector<Any?>).emit(ui)
            }
            11 -> {
                val source2 = value as List<NotificationGroup>
                // Unlike case 10, every group is mapped, selected or not.
                val ui2 = source2.map { (payload as SettingsViewModel).notificationsMapper.toUi(it) }
                (target as FlowCollector<Any?>).emit(ui2)
            }
            12 -> {
                // Accepting any Number lets an Int id such as 12 compare equal to a Long School id
                // as 12L.
                val chosenId = (value as Number).toLong()
                val hit = (payload as CurrentSchoolUseCase).repository.getSchools()
                // Schools are fetched on every emission; a non-success result or an id with no
                // match returns without emitting.
                val target2 = (if (hit is DataSuccess<*>) (hit.data as Iterable<*>).firstOrNull { (it as School).id == chosenId } else null) ?: return
                (target as FlowCollector<Any?>).emit(target2)
            }
            13 -> {
                val recipients = value as List<QuestionUI>

                // first throws NoSuchElementException when no question has the payload id, and the
                // cast fails if the match is not a choice question.
                val pick = recipients.first { it.id == payload as String } as QuestionUI.QuestionChoiceUI
                (target as FlowCollector<Any?>).emit(pick)
            }
            14 -> {
                val questions = value as List<QuestionUI>

                // A text answer is invalid when it is longer than the question's limit
                var okAnswers = true
                // An empty list leaves the flag true; the loop stops at the first invalid answer.
                // With a limit of "10", an 11-character answer yields false, and a non-numeric
                // limit makes parseInt throw.
                for (question in questions) {
                    val valid = when (question) {
                        is QuestionUI.QuestionChoiceUI -> true
                        is QuestionUI.QuestionTextUI -> question.answer.length <= Integer.parseInt(question.characterLimit)
                    }
                    if (!valid) {
                        okAnswers = false
                        break
                    }
                }
                (target as FlowCollector<Any?>).emit(okAnswers)
            }
            else -> {
                // The payload is a suspend function run only for its side effect; its result is
                // discarded and the original value is forwarded once it returns.
                val block = payload as suspend (Any?) -> Any?

                val captured = value
                block.invoke(captured)
                (target as FlowCollector<Any?>).emit(captured)
            }
        }
    }

}
