/*
 * Binds a required multiple-choice question to a radio group row in the form list. The holder
 * reads the shared adapter state for an optional error color, and the view model's missing
 * required positions for this question. When this question is flagged, it tints the title and
 * buttons and shows an error border. Each bind rebuilds the radio buttons from the options, sends
 * clicks through ClickDispatcher mode 9, then checks the button whose tag matches the stored
 * answer.
 */
package app.sytalix.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.core.view.children
import app.binding3.RadioQuestionBindingBase
import app.binding3.RadioRowBinding
import app.chat2.ClickDispatcher
import app.core.isNotBlank
import app.form.MultipleChoiceRequiredQuestion
import com.branelor.ruralvista.R
import com.google.android.material.radiobutton.MaterialRadioButton

class SingleSelectViewHolder(
    private val uiState: FormV2DetailsAdapter2,
    val binding: RadioQuestionBindingBase
) : BaseQuestionViewHolder(uiState, binding) {

    /**
     * The title takes the error color at creation whenever a color is set, whether or not the
     * question is ever flagged.
     */
    init {
        if (uiState.errorColor.isNotBlank()) {
            binding.titleView.setTextColor(Color.parseColor(uiState.errorColor))
        }
    }

    fun bind(question: MultipleChoiceRequiredQuestion) {
        // Runs reset() before anything from this question is applied to the row.
        reset()

        binding.item = question

        // When the missing positions value is null, neither the error styling nor the clearing
        // branch runs.
        uiState.viewModel.missingRequiredPositions.value
            ?.let { errorKeys ->
                if (errorKeys.contains(
                        QuestionErrorKey(
                            question, adapterPosition
                        )
                    )
                ) {
                    if (uiState.errorColor.isNotBlank()) {
                        binding.titleView.setTextColor(
                            Color.parseColor(
                                uiState.errorColor
                            )
                        )

                        // States are matched in order: a checked or activated button gets the
                        // error color, and a button that is not activated gets primaryBlack.
                        val states = arrayOf(
                            intArrayOf(android.R.attr.state_checked),
                            intArrayOf(android.R.attr.state_activated),
                            intArrayOf(-android.R.attr.state_activated)
                        )

                        val colors = intArrayOf(
                            Color.parseColor(uiState.errorColor),
                            Color.parseColor(uiState.errorColor),
                            ContextCompat.getColor(binding.root.context, R.color.primaryBlack)
                        )

                        val colorStateList = ColorStateList(states, colors)

                        binding.radioGroup.children.forEach {
                            if (it is MaterialRadioButton) {
                                it.compoundDrawableTintList = colorStateList
                                it.backgroundTintList = colorStateList
                                val background = it.background
                                ContextCompat.getDrawable(
                                    binding.root.context,
                                    R.drawable.forms_v2_outline_background_color
                                )
                                background.setTint(Color.parseColor(uiState.errorColor))
                                it.setTextColor(colorStateList)
                            }
                        }
                    }

                    // A flagged question shows the required label and the error border drawable on
                    // the root layout.
                    binding.requiredFieldLabel.visibility = View.VISIBLE
                    binding.rootLayout.background = ContextCompat.getDrawable(
                        binding.root.context, R.drawable.question_error_border
                    )
                } else {
                    // An unflagged question hides the label and drops the root background.
                    binding.requiredFieldLabel.visibility = View.GONE
                    binding.rootLayout.background = null
                }
            }

        // Every bind empties the group first, so the childCount check that follows always passes
        // and the options are rebuilt each time.
        binding.radioGroup.removeAllViews()
        if (binding.radioGroup.childCount == 0) {
            question.options.forEach { choice ->
                val radioButton = RadioRowBinding.inflate(
                    LayoutInflater.from(binding.radioGroup.context),
                    binding.radioGroup,
                    false
                )

                // RadioGroup tracks its checked child by view id, so each inflated row gets a
                // freshly generated, unique id.
                radioButton.root.id = View.generateViewId()

                // Buttons take the error-colored state list whenever a color is set, even on
                // questions that are not flagged.
                if (uiState.errorColor.isNotBlank()) {
                    val states = arrayOf(
                        intArrayOf(android.R.attr.state_checked),
                        intArrayOf(android.R.attr.state_activated),
                        intArrayOf(-android.R.attr.state_activated)
                    )

                    val colors = intArrayOf(
                        Color.parseColor(uiState.errorColor),
                        Color.parseColor(uiState.errorColor),
                        ContextCompat.getColor(binding.root.context, R.color.primaryBlack)
                    )

                    val colorStateList = ColorStateList(states, colors)

                    radioButton.radioButton.compoundDrawableTintList = colorStateList
                    radioButton.radioButton.backgroundTintList = colorStateList
                    val background = radioButton.radioButton.background
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.forms_v2_outline_background_color
                    )
                    background.setTint(Color.parseColor(uiState.errorColor))

                    radioButton.radioButton.setTextColor(colorStateList)
                }

                radioButton.radioButton.text = choice.title
                // The choice id stored as the tag is what lets the answer lookup below find this
                // button.
                radioButton.radioButton.tag = choice.id
                // ClickDispatcher mode 9 receives this holder, the question and the tapped choice.
                radioButton.radioButton.setOnClickListener(ClickDispatcher(9, this, question, choice))
                binding.radioGroup.addView(radioButton.root)
            }
        }

        binding.radioGroup.run {
            // With an answer, the button whose tag equals it is checked by its id; findViewWithTag
            // compares with equals, so the answer must match a choice id in type and value. A null
            // answer clears the selection.
            question.answer?.let {
                val childTag = findViewWithTag<RadioButton>(it)
                check(childTag.id)
            } ?: run {
                clearCheck()
            }
        }

    }
}
