package app.sytalix.ui

import app.form.AttachmentsQuestion
import app.form.ChoiceItem
import app.form.DateTimeQuestion
import app.form.FormAnswerItem
import app.form.MultipleChoiceQuestion
import app.form.MultipleChoiceRequiredQuestion
import app.form.NumericItem
import app.form.OptionItem
import app.form.ScaleQuestion
import app.form.SingleChoiceQuestion
import app.form.SingleChoiceRequiredQuestion
import app.form.TextItem
import app.form.TextQuestion
import app.forms.FormV2Element

/**
 * Turns the elements of a form (as [app.mapper.FormMapper] reads them) into the items the form screen lists and
 * answers, one per element in their order; a choice element gets its choices through [toQuestionChoices].
 */
class FormQuestionsMapper {

    fun map(elements: List<FormV2Element>): List<FormAnswerItem> = elements.map { toItem(it) }

    private fun toItem(element: FormV2Element): FormAnswerItem {
        val id = element.id.toIntOrNull() ?: 0
        val title = element.title
        val description = element.description
        val required = element.isRequired
        val order = element.position
        val page = element.sectionId
        val choices = toQuestionChoices(element.elementChoices.orEmpty())
        return when (element.elementType) {
            // The e-mail row binds a NumericItem, the phone row an OptionItem (app.form.QuestionKinds)
            "email" -> NumericItem(id, title, description, required, element.charactersLimit, order, page)
            "phone" -> OptionItem(id, title, description, required, element.charactersLimit, order, page)
            "esignature" -> TextItem(id, title, description, required, order, page)
            "date", "time", "date_time" ->
                DateTimeQuestion(id, title, description, required, element.dateTimeType ?: element.elementType, order, page)
            // One answer: a dropdown over a radio group, or a radio group (the rows of app.form.QuestionKinds)
            "single_option" -> MultipleChoiceQuestion(id, title, description, choices, required, order, page)
            "single_select" -> MultipleChoiceRequiredQuestion(id, title, description, choices.toMutableList(), required, order, page)
            // Any number of answers: a dropdown over check boxes, or a list of check boxes
            "multiple_option" -> SingleChoiceQuestion(id, title, description, choices, required, order, page)
            "multiple_select" -> SingleChoiceRequiredQuestion(id, title, description, choices, required, order, page)
            "scale_option", "scale" -> ScaleQuestion(
                id, title, description, required, element.leftLabel.orEmpty(), element.rightLabel.orEmpty(),
                element.upperBound ?: choices.size, choices, order, page
            )
            "file_upload" -> AttachmentsQuestion(id, title, description, required, order, page)
            "text" -> ChoiceItem(id, title, description, required, element.charactersLimit, order, page)
            // A section title or a text shown between the questions
            else -> TextQuestion(id, order, page, title, description, required)
        }
    }
}
