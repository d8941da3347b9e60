/*
 * Binds a multiple-choice question shown as a dropdown over a radio group that can be shown or
 * hidden. bindQuestion shows the selected option's title and builds the radio buttons. It shows
 * the group while hasSelection is true. toggleOption flips that flag and asks the adapter to
 * rebind the row with the new value as payload, and this is how the two click targets open or
 * close the list. Rows found in the view model's missingRequiredPositions get an error border and
 * a divider.
 */
package app.sytalix.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding3.RadioGroupDropdownBinding
import app.binding3.RadioOptionBinding
import app.chat2.ClickDispatcher
import app.core.isNotBlank
import app.form.MultipleChoiceQuestion
import androidx.core.content.ContextCompat
import com.branelor.ruralvista.R

class QuestionViewHolder(
    adapter: FormV2DetailsAdapter2,
    binding: RadioGroupDropdownBinding
) : BaseQuestionViewHolder(adapter, binding) {

    val host: FormV2DetailsAdapter2 = adapter
    val questionBinding: RadioGroupDropdownBinding = binding
    private var optionsQuestion: MultipleChoiceQuestion? = null

    /**
     * The title is tinted only when the adapter gives a non-blank error color, and
     * Color.parseColor throws on a value it cannot parse.
     */
    init {
        val errorColor = adapter.errorColor
        if (errorColor.isNotBlank()) {
            val parsedColor = Color.parseColor(errorColor)
            binding.titleView.setTextColor(parsedColor)
        }
    }

    fun bindQuestion(question: MultipleChoiceQuestion) {
        bindCommon()
        questionBinding.question = question

        questionBinding.dropdownView.setOnClickListener(QuestionClickListener(this, question, 0))
        questionBinding.inputLayout.setEndIconOnClickListener(QuestionClickListener(this, question, 1))

        val dropdownView = questionBinding.dropdownView
        val selectedOption = question.options.firstOrNull { it.isSelected }
        dropdownView.setText(selectedOption?.title)

        // Options are rebuilt only for a different question instance, compared by reference, or
        // for an empty group. Rebinding the same question keeps the existing buttons.
        if (questionBinding.radioGroup.childCount == 0 || optionsQuestion !== question) {
            questionBinding.radioGroup.removeAllViews()
            optionsQuestion = question
            val inflater = LayoutInflater.from(questionBinding.radioGroup.context)
            for (option in question.options) {
                val itemBinding = DataBindingUtil.inflate<RadioOptionBinding>(
                    inflater,
                    R.layout.single_option_list_item,
                    questionBinding.radioGroup,
                    false
                )
                // Each option row gets a newly generated id so the radio group can tell its
                // buttons apart.
                itemBinding.root.id = View.generateViewId()
                itemBinding.radioButton.text = option.title
                val clickDispatcher = ClickDispatcher(8, question, option, this)
                itemBinding.radioButton.setOnClickListener(clickDispatcher)
                questionBinding.radioGroup.addView(itemBinding.root)
            }
        }

        val radioGroup = questionBinding.radioGroup
        // hasSelection, which toggleOption flips, decides whether the option list is visible.
        val visibility = if (question.hasSelection) View.VISIBLE else View.GONE
        radioGroup.visibility = visibility

        val description = host.viewModel.missingRequiredPositions.value
        val errorKey = QuestionErrorKey(question, bindingAdapterPosition)
        // The error key pairs the question with the current adapter position. While the set is
        // still null, the row keeps whatever border state it had before.
        if (description != null) {
            if (description.contains(errorKey)) {
                val binders = questionBinding
                binders.divider.visibility = View.VISIBLE
                val errorBorder = ContextCompat.getDrawable(questionBinding.root.context, R.drawable.question_error_border)
                binders.container.background = errorBorder
            } else {
                val binders = questionBinding
                binders.divider.visibility = View.GONE
                binders.container.background = null
            }
        }
    }

    /**
     * Flipping the flag alone does not redraw anything. The notify call triggers a rebind, and
     * that rebind reads the flag.
     */
    fun toggleOption(question: MultipleChoiceQuestion) {
        question.hasSelection = !question.hasSelection
        val position = bindingAdapterPosition
        host.notifyItemChanged(position, question.hasSelection)
    }
}
