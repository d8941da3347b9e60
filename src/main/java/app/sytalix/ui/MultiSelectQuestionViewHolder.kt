/*
 * Binds a question shown as a dropdown field over a nested option list (view type 1). The field's
 * text summarises how many options are selected, and error styling follows the view model's
 * missing-required collection. selectedChoices is per-holder state, rebuilt on every bind from the
 * options flagged isSelected. A click on the dropdown text is forwarded to the input layout, and
 * the end icon calls the dropdown's click listener, so both end in the same click.
 */
package app.sytalix.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import app.binding3.DropdownFormBinding
import app.classwork.list.MultiCaseLambda
import app.core.isNotBlank
import app.form.AnswerOption
import app.form.SingleChoiceQuestion
import androidx.core.content.ContextCompat
import com.branelor.ruralvista.R

class MultiSelectQuestionViewHolder(
    adapter: FormV2DetailsAdapter2,
    binding: DropdownFormBinding
) : BaseQuestionViewHolder(adapter, binding) {
    private val formContext = adapter

    private val viewBinding = binding

    /**
     * Cleared and refilled in bindQuestion, so a recycled holder never keeps selections from an
     * earlier question.
     */
    private val selectedChoices = arrayListOf<AnswerOption>()

    init {
        if (adapter.errorColor.isNotBlank()) {
            val color = Color.parseColor(adapter.errorColor)
            binding.titleView.setTextColor(color)
        }
    }

    fun bindQuestion(question: SingleChoiceQuestion) {
        clearErrors()
        selectedChoices.clear()
        // For example, with three of five options selected the text is items_selected formatted
        // with 3. With none selected, or an unanswered question, the text is empty.
        if (question.isAnswered) {
            selectedChoices.addAll(question.options.filter { it.isSelected })
            viewBinding.dropdownView.setText(
                selectedChoices.takeIf { it.isNotEmpty() }
                    ?.let { selectedList ->
                        viewBinding.root.context.getString(
                            R.string.items_selected,
                            question.options.filter { it.isSelected }.size
                        )
                    } ?: ""
            )
        } else {
            viewBinding.dropdownView.setText("")
        }

        viewBinding.question = question

        if (formContext.errorColor.isNotBlank()) {
            // The same colour is used for the activated and the non-activated states, so the box
            // stroke shows the error colour whether or not the field is active.
            val colorStateList = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_activated),
                    intArrayOf(-android.R.attr.state_activated)
                ), intArrayOf(
                    Color.parseColor(formContext.errorColor),
                    Color.parseColor(formContext.errorColor)
                )
            )
            viewBinding.inputLayout.setBoxStrokeColorStateList(colorStateList)
        }

        // Both listeners are set again on each bind and replace the previous ones, so they always
        // act on this holder's current views.
        viewBinding.dropdownView.setOnClickListener {
            viewBinding.inputLayout.performClick()
        }
        viewBinding.inputLayout.setEndIconOnClickListener {
            viewBinding.dropdownView.callOnClick()
        }

        // A new nested adapter is built on every bind with MultiCaseLambda(5, this) as its
        // callback, and it is filled with the question's options.
        viewBinding.recyclerView.adapter = FormV2DetailsAdapter(
            viewType = 1,
            question = question,
            errorColor = formContext.errorColor,
            viewModel = formContext.viewModel,
            MultiCaseLambda(5, this),
        ).apply {
            submitList(question.options)
        }

        // As in the single-choice holder, a match needs both the question and the current adapter
        // position. A null collection skips all styling below.
        formContext.viewModel.missingRequiredPositions.value?.also {
            if (it.contains(
                    RequiredQuestion(
                        questionUI = question,
                        index = getAdapterPosition()
                    )
                )
            ) {
                // The title and the box stroke are tinted again here, because a non-matching bind
                // never resets them.
                if (formContext.errorColor.isNotBlank()) {
                    viewBinding.titleView.setTextColor(Color.parseColor(formContext.errorColor))
                    val colorStateList = ColorStateList(
                        arrayOf(
                            intArrayOf(android.R.attr.state_activated),
                            intArrayOf(-android.R.attr.state_activated)
                        ), intArrayOf(
                            Color.parseColor(formContext.errorColor),
                            Color.parseColor(formContext.errorColor)
                        )
                    )
                    viewBinding.inputLayout.setBoxStrokeColorStateList(colorStateList)
                }

                viewBinding.divider.visibility = View.VISIBLE
                viewBinding.container.background =
                    ContextCompat.getDrawable(viewBinding.root.context, R.drawable.question_error_border)
            } else {
                // The divider is hidden and the border removed, clearing error styling left from a
                // previous bind.
                viewBinding.divider.visibility = View.GONE
                viewBinding.container.background = null
            }
        }
    }

}
