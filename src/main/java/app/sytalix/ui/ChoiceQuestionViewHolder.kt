/*
 * Binds a single-choice required question into a section row and highlights the row when it is
 * listed as missing. Each bindQuestion call first clears earlier errors, then sets the question on
 * the binding and builds a nested FormV2DetailsAdapter (view type 3) for its options. It then
 * checks the view model's missing-required collection and applies or removes the error styling.
 * The error colour is the outer adapter's errorColor string, which is parsed only when it is not
 * blank.
 */
package app.sytalix.ui

import android.graphics.Color
import android.view.View
import app.binding3.RecyclerSectionBinding
import app.classwork.list.MultiCaseLambda
import app.core.isNotBlank
import app.form.SingleChoiceRequiredQuestion
import androidx.core.content.ContextCompat
import com.branelor.ruralvista.R

class ChoiceQuestionViewHolder(
    adapter: FormV2DetailsAdapter2,
    binding: RecyclerSectionBinding
) : BaseQuestionViewHolder(adapter, binding) {
    private val formContext = adapter

    private val viewBinding = binding

    /**
     * The title is tinted with the error colour once, at construction, and bindQuestion never
     * resets it to a normal colour.
     */
    init {
        if (adapter.errorColor.isNotBlank()) {
            binding.titleView.setTextColor(Color.parseColor(adapter.errorColor))
        }
    }

    fun bindQuestion(question: SingleChoiceRequiredQuestion) {
        clearErrors()
        viewBinding.question = question

        // A new nested adapter is built on every bind, so a recycled holder never keeps the option
        // list of its previous question.
        viewBinding.recyclerView.adapter = FormV2DetailsAdapter(
            viewType = 3,
            question = question,
            errorColor = formContext.errorColor,
            viewModel = formContext.viewModel,
            MultiCaseLambda(6, this),
        ).apply {
            submitList(question.options)
        }

        // When the missing-required value is null nothing below runs, so the divider and border
        // keep whatever state a previous bind left.
        formContext.viewModel.missingRequiredPositions.value?.also {
            // A match needs data-class equality on both the question and the current adapter
            // position, so the same question bound at a different position does not match.
            if (it.contains(
                    RequiredQuestion(
                        questionUI = question,
                        index = getAdapterPosition()
                    )
                )
            ) {
                if (formContext.errorColor.isNotBlank()) {
                    viewBinding.titleView.setTextColor(Color.parseColor(formContext.errorColor))
                }

                viewBinding.divider.visibility = View.VISIBLE
                viewBinding.container.background =
                    ContextCompat.getDrawable(viewBinding.root.context, R.drawable.question_error_border)
            } else {
                // Hides the divider and drops the border, undoing error styling a recycled holder
                // may still show from an earlier bind.
                viewBinding.divider.visibility = View.GONE
                viewBinding.container.background = null
            }
        }
    }

}
