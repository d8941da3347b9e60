/*
 * Builds a multipart request from the answered or selected form items and submits it for the
 * current form. Each item type is written through multipartDataMapper, either with addAnswer or
 * directly on its responses builder. That builder is replaced with a fresh one before any answer
 * is written. The viewed-at date closes the body, and the repository's result flow goes to
 * FormResponseCollector in mode 2.
 */
package app.sytalix.ui

import com.branelor.media.sytalix.details.FormV2DetailsViewModel
import app.form.AttachmentsQuestion
import app.form.MultipleChoiceQuestion
import app.form.MultipleChoiceRequiredQuestion
import app.form.ScaleQuestion
import app.form.SingleChoiceQuestion
import app.form.SingleChoiceRequiredQuestion
import app.form.TextItem
import app.form.AnswerOption
import attachments.AttachmentUI
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

suspend fun FormV2DetailsViewModel.submitResponses(
    pageId: String?
) {
    // Only questions that are answered or selected are sent
    val answers = _uiFormItemsState.value?.filter { it.isAnswered || it.isSelected }

    // A missing form sends an empty unique id instead of stopping the submission.
    val uniqueId = form?.uniqueId ?: ""
    val currentDate = currentDate
    val body = with(multipartDataMapper) {
        // The builder is reset before the answers are written, since the direct addFormDataPart
        // calls below append to it.
        responses = MultipartBody.Builder()

        answers?.forEach {
            when (it) {
                is MultipleChoiceRequiredQuestion -> {
                    addAnswer(it.id, it.answer.toString(), true)
                }

                is MultipleChoiceQuestion -> {
                    addAnswer(it.id, it.getAnswer().toString(), true)
                }

                is SingleChoiceQuestion -> {
                    // Each selected option becomes its own entry carrying its id, with false as
                    // the third argument; the multiple-choice branches pass true and send one
                    // value.
                    it.getAnswer().selected.forEach { answer -> addAnswer(it.id, answer.id.toString(), false) }
                }

                is SingleChoiceRequiredQuestion -> {
                    it.getAnswer().selected.forEach { answer -> addAnswer(it.id, answer.id.toString(), false) }
                }

                is ScaleQuestion -> {
                    // Picks the first option whose value string equals the selected index and
                    // sends its title; for example, selectedIndex 3 matches value "3".
                    addAnswer(
                        it.id,
                        it.elementChoices.filterIsInstance<AnswerOption>().filter { option -> option.value == it.selectedIndex.toString() }[0].title,
                        true
                    )
                }

                is TextItem -> {
                    // A text item writes its element id, answer text and note, the note under
                    // accepted_at, as parts of one answer entry.
                    responses.addFormDataPart("data[attributes][answers][][element_id]", it.id.toString())
                    responses.addFormDataPart("data[attributes][answers][][answer_text]", it.answerText)
                    responses.addFormDataPart("data[attributes][answers][][accepted_at]", it.note)
                }

                is AttachmentsQuestion -> {
                    responses.addFormDataPart("data[attributes][answers][][element_id]", it.id.toString())
                    // Only AttachmentUI entries are uploaded; each file is read from path plus
                    // name and sent under files[] with its own MIME type.
                    it.answerAttachments.filterIsInstance<AttachmentUI>().forEach { attachment ->
                        val file = File("${attachment.path}/${attachment.name}")
                        responses.addPart(
                            MultipartBody.Part.createFormData(
                                "data[attributes][answers][][files][]",
                                file.name,
                                file.asRequestBody(attachment.mimeType.toMediaType())
                            )
                        )
                    }
                }

                else -> {
                    // Any other item type falls back to its element id plus the string form of its
                    // answer.
                    responses.addFormDataPart("data[attributes][answers][][element_id]", it.id.toString())
                    responses.addFormDataPart(
                        "data[attributes][answers][][answer_text]", it.getAnswer().toString()
                    )
                }
            }
        }

        // Added after all answers, so viewed_at is the last part of the body.
        responses.addFormDataPart("data[attributes][viewed_at]", currentDate)
        responses.build()
    }

    formRepository.submitForm(uniqueId, pageId, body)
        .collect(FormResponseCollector(this, 2))
}
