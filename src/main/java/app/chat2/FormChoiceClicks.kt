package app.chat2

/*
 * The form screens' cases of ClickDispatcher (kept out: its other cases reach the rooms' question screens), standing
 * in for it until it comes in.
 */

import android.view.View
import androidx.lifecycle.viewModelScope
import app.forms3.Form
import app.forms3.submitUrl
import com.branelor.media.forms.ui.FormMessageState
import com.branelor.media.forms.ui.FormsFragment
import com.google.gson.internal.LinkedTreeMap
import forms.FormsBuilder
import kotlinx.coroutines.launch
import app.form.AnswerOption
import app.form.MultipleChoiceQuestion
import app.form.MultipleChoiceRequiredQuestion
import app.form.TextItem
import app.sytalix.ui.ActionFormV2DetailsFragmentToESignatureDisclosureAgreementFragment
import app.sytalix.ui.FormV2DetailsAdapter2
import app.sytalix.ui.QuestionViewHolder
import app.sytalix.ui.SignatureQuestionViewHolder
import app.sytalix.ui.SingleSelectViewHolder

/**
 * [kind] 8: a choice of a dropdown question picked ([a] the question, [b] the choice, [c] its row): it becomes the
 * only answer and the dropdown closes on it. 9: a radio choice picked ([a] the row, [b] the question, [c] the choice).
 * 7: a signature to add ([a] the form's rows, [b] the question, [c] its row): the disclosure agreement opens.
 * 6: a Forms v1 form sent ([a] its screen, [b] its pages, [c] the form): the answers go to the form's url under
 * their fields' names, and the form's conclusion shows once the service takes them.
 */
fun ClickDispatcher(kind: Int, a: Any, b: Any, c: Any): View.OnClickListener = View.OnClickListener {
    when (kind) {
        6 -> {
            val fragment = a as FormsFragment
            val formsBuilder = b as FormsBuilder
            val form = c as Form
            val viewModel = fragment.viewModel
            val properties = LinkedTreeMap<String, String>()
            for (result in formsBuilder.results) {
                if (result.answer().isEmpty()) continue
                // Several answers for the same field are joined with a space
                properties[result.key] = properties[result.key]?.let { "$it ${result.answer()}" } ?: result.answer()
            }
            val requestBody = LinkedTreeMap<String, Any>()
            requestBody["section"] = LinkedTreeMap<String, Any>().apply { put("properties", properties) }
            viewModel.viewModelScope.launch {
                if (viewModel.formsRepository.submitForm(form.submitUrl, requestBody)?.isSuccess == true) {
                    viewModel.conclusion.value = FormMessageState(show = true, formData = viewModel.response.value?.form)
                }
            }
        }
        8 -> {
            val question = a as MultipleChoiceQuestion
            val choice = b as AnswerOption
            val holder = c as QuestionViewHolder
            question.options.forEach { it.isSelected = it.id == choice.id }
            holder.questionBinding.dropdownView.setText(choice.title)
            holder.host.viewModel.answered(holder.bindingAdapterPosition)
            holder.toggleOption(question)
        }
        9 -> {
            val holder = a as SingleSelectViewHolder
            val question = b as MultipleChoiceRequiredQuestion
            val choice = c as AnswerOption
            question.options.forEach { it.isSelected = it.id == choice.id }
            (holder.bindingAdapter as FormV2DetailsAdapter2).viewModel.answered(holder.bindingAdapterPosition)
        }
        else -> {
            val adapter = a as FormV2DetailsAdapter2
            val question = b as TextItem
            val holder = c as SignatureQuestionViewHolder
            adapter.viewModel.navigate(
                ActionFormV2DetailsFragmentToESignatureDisclosureAgreementFragment(
                    adapter.viewModel.form ?: return@OnClickListener,
                    question.id.toString(),
                    holder.bindingAdapterPosition.toString()
                )
            )
        }
    }
}

/** The question at [position] has its answer now: it no longer shows as missing. */
fun com.branelor.media.sytalix.details.FormV2DetailsViewModel.answered(position: Int) {
    val missing = description.value.orEmpty()
    if (position in missing) description.value = missing - position
}
