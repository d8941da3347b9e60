package app.sytalix.ui

/*
 * The names the form screen's holders give the views and models of their bindings, pointed at the bindings'
 * fields (app.binding3), and the question members they read.
 */

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.binding3.DateTimeQuestionBinding
import app.binding3.DropdownFormBinding
import app.binding3.EmailValidationBindingBase
import app.binding3.ExpandableTextBinding
import app.binding3.FormDetailsBinding
import app.binding3.FormQuestionsBinding
import app.binding3.RadioGroupDropdownBinding
import app.binding3.RadioQuestionBindingBase
import app.binding3.RecyclerSectionBinding
import app.binding3.SignatureQuestionBinding
import app.binding3.TextInputBinding
import app.form.AnswerOption
import app.form.AttachmentsQuestion
import app.form.ChoiceItem
import app.form.DateTimeQuestion
import app.form.FormAnswerItem
import app.form.MultipleChoiceQuestion
import app.form.MultipleChoiceRequiredQuestion
import app.form.NumericItem
import app.form.OptionItem
import app.form.SingleChoiceQuestion
import app.form.SingleChoiceRequiredQuestion
import app.form.TextItem
import app.form.TextQuestion
import com.branelor.media.sytalix.details.FormV2DetailsViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

// text (form_question_text_item)
val EmailValidationBindingBase.etAnswerResponse: TextInputEditText get() = emailInput
var EmailValidationBindingBase.answerOption: ChoiceItem?
    get() = model
    set(value) {
        model = value
        invalidateAll()
    }

// e-mail (form_question_email_item)
var DateTimeQuestionBinding.question: NumericItem?
    get() = item
    set(value) {
        item = value
        invalidateAll()
    }
val DateTimeQuestionBinding.counterText: TextView get() = questionsCounter
val DateTimeQuestionBinding.requiredLabel: View get() = requiredFieldLabel

// phone (form_question_phone_item)
val TextInputBinding.etAnswerResponse: TextInputEditText get() = inputEditText
var TextInputBinding.question: OptionItem?
    get() = item
    set(value) {
        item = value
        invalidateAll()
    }

// section (form_section_element_item)
var ExpandableTextBinding.question: TextQuestion?
    get() = item
    set(value) {
        item = value
        invalidateAll()
    }

// single option (form_question_single_option_item)
var RadioGroupDropdownBinding.question: MultipleChoiceQuestion?
    get() = item
    set(value) {
        item = value
        invalidateAll()
    }
val QuestionViewHolder.binding: RadioGroupDropdownBinding get() = questionBinding

// single select (form_question_single_select_item)
var RadioQuestionBindingBase.item: MultipleChoiceRequiredQuestion?
    get() = model
    set(value) {
        model = value
        invalidateAll()
    }

/** The picked choice's id, which tags its radio button; null while none is picked. */
val MultipleChoiceRequiredQuestion.answer: Int?
    get() = options.firstOrNull { it.isSelected }?.id

// multiple select (form_question_multiple_select_item)
var RecyclerSectionBinding.question: SingleChoiceRequiredQuestion?
    get() = item
    set(value) {
        item = value
        invalidateAll()
    }

// multiple option (form_question_multiple_option_item)
var DropdownFormBinding.question: SingleChoiceQuestion?
    get() = item
    set(value) {
        item = value
        invalidateAll()
    }

val FormAnswerItem.isAnswered: Boolean get() = isAnswered()

/** A question with a picked choice is answered. */
val FormAnswerItem.isSelected: Boolean get() = isAnswered()

/** A scale choice's value is its title (the slider's step, as [SliderLayoutListener] reads it). */
val AnswerOption.value: String get() = title

/** The folder of an attached file's copy (its public URL). */
val attachments.AttachmentUI.path: String get() = java.io.File(publicUrl).parent.orEmpty()

// e-signature (form_question_esignature_item)
var SignatureQuestionBinding.question: TextItem?
    get() = signature
    set(value) {
        signature = value
        invalidateAll()
    }
val SignatureQuestionBinding.defaultInputLayout: TextInputLayout get() = defaultTextInputLayout
val SignatureQuestionBinding.addButton: MaterialButton get() = addSignatureButton
val SignatureQuestionBinding.declarationText: TextView get() = declarationAgreementTv
val SignatureQuestionBinding.divider: View get() = requiredFieldLabel
val TextItem.questionId: Int get() = id

// file upload (form_question_file_upload)
var FormQuestionsBinding.question: AttachmentsQuestion?
    get() = formQuestions
    set(value) {
        formQuestions = value
        invalidateAll()
    }
val FormQuestionsBinding.counterText: TextView get() = questionsCounter
val FormQuestionsBinding.submitButton: MaterialButton get() = formSubmitButton
val FormQuestionsBinding.titleText: TextView get() = formTitle
val FormQuestionsBinding.requiredLabel: TextView get() = footerText
val FormQuestionsBinding.emptyView: View get() = questionsEmptyView

// date (form_question_date_item)
/** The date question's answer, as the date row writes it. */
class DateAnswer(private val question: DateTimeQuestion) {
    var answer: String
        get() = question.date
        set(value) {
            question.date = value
        }
}

val DateTimeQuestion.answerList: List<DateAnswer> get() = listOf(DateAnswer(this))

/** The error the question shows; blank clears it. */
var DateTimeQuestion.error: String
    get() = errorText.orEmpty()
    set(value) {
        errorText = value
        showError = value.isNotBlank()
    }

// the screen (form_v2_details_fragment)
val FormDetailsBinding.countContainer: View get() = subtitleText

// the options of a choice question (multiple_option_list_item)
fun FormQuestionViewHolder.bind(item: AnswerOption) {
    binding.item = item
    binding.invalidateAll()
    binding.checkBox.isChecked = item.isSelected
    binding.checkBox.setOnClickListener(ItemClickListener(adapter, item, 0))
}

// the view model as the rows name it
/** The missing questions, by position. */
val FormV2DetailsViewModel.selectedList get() = missingRequiredPositions

/** The question [key] names has its answer: it no longer shows as missing. */
fun FormV2DetailsViewModel.removeFromSelected(key: RequiredQuestion) {
    val missing = missingRequiredPositions.value.orEmpty()
    if (key.index in missing) missingRequiredPositions.value = missing - key.index
}

fun TextAnswerViewHolder.resetBinding() = reset()

internal fun isPositive(value: Int): Boolean = value > 0

/** The option list of a choice question, named as its questions build it. */
fun FormV2DetailsAdapter(
    viewType: Int,
    question: Any,
    errorColor: String,
    viewModel: FormV2DetailsViewModel,
    itemClick: (AnswerOption) -> Unit
): FormV2DetailsAdapter = FormV2DetailsAdapter(
    viewType = viewType,
    question = question as FormAnswerItem,
    brandColor = errorColor,
    viewModel = viewModel,
    itemClick = itemClick
)
