/*
 * Binds a file-upload question row in the form details list, taking its colours, limits and
 * missing-answer state from the parent adapter and its view model. init tints the counter and
 * submit button once per holder. bindQuestion runs on each bind: it resets the row, fills the
 * title from the view model's limits, wires the submit button to a ViewClickDispatcher and sets
 * the error border.
 */
package app.sytalix.ui

import android.graphics.Color
import android.view.View
import app.binding3.FormsAttachmentBinding
import app.core.isNotBlank
import app.form.AttachmentsQuestion
import app.main.menu.ViewClickDispatcher
import androidx.core.content.ContextCompat
import com.branelor.ruralvista.R

internal class FileUploadQuestionViewHolder(
    val parentAdapter: FormV2DetailsAdapter2,
    val binding: FormsAttachmentBinding,
) : BaseQuestionViewHolder(parentAdapter, binding) {

    /**
     * Runs in init because holders are reused across binds; Color.parseColor throws
     * IllegalArgumentException if errorColor is not a parseable colour.
     */
    init {
        if (parentAdapter.errorColor.isNotBlank()) {
            binding.counterText.setTextColor(Color.parseColor(parentAdapter.errorColor))
            binding.submitButton.setBackgroundColor(Color.parseColor(parentAdapter.errorColor))
            binding.submitButton.setTextColor(Color.WHITE)
        }
    }

    fun bindQuestion(item: AttachmentsQuestion) {
        reset()
        binding.question = item
        binding.titleText.text = binding.root.context.getString(
            R.string.max_files,
            parentAdapter.viewModel.pageSize,
            parentAdapter.viewModel.maxLength,
        )
        binding.submitButton.setOnClickListener(
            ViewClickDispatcher(17, parentAdapter, this)
        )

        // When the LiveData has no value, the required label and background are left as they are;
        // otherwise the row is marked only if its QuestionErrorKey is in the collection.
        parentAdapter.viewModel.missingRequiredPositions.value?.let { description ->
            if (description.contains(QuestionErrorKey(item, errorPosition))) {
                if (parentAdapter.errorColor.isNotBlank()) {
                    binding.counterText.setTextColor(Color.parseColor(parentAdapter.errorColor))
                }
                binding.requiredLabel.visibility = View.VISIBLE
                binding.contentLayout.background = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.question_error_border
                )
            } else {
                binding.requiredLabel.visibility = View.GONE
                binding.contentLayout.background = null
            }
        }
    }

    companion object {
        internal val VIEW_TYPE: Int = 0
    }
}
