/*
 * Binds an e-signature question row, showing whether the matching acceptance in the view model's
 * cache was accepted and copying its acceptance time into the item's note. Colours are applied
 * once in init. bindQuestion looks up the acceptance by questionId, records this row's position on
 * it, adds the approve mark if accepted, swaps the text watcher and wires the add button to a
 * ClickDispatcher. The error border follows missingRequiredPositions at bind time.
 */
package app.sytalix.ui

import android.graphics.Color
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.view.View
import app.binding3.SignatureQuestionBinding
import app.chat2.ClickDispatcher
import app.core.isNotBlank
import app.form.ESignatureAcceptance
import app.form.TextItem
import app.listeners2.MultiTextWatcher
import com.branelor.ruralvista.R

internal class SignatureQuestionViewHolder(
    private val parentAdapter: FormV2DetailsAdapter2,
    private val binding: SignatureQuestionBinding,
) : BaseQuestionViewHolder(parentAdapter, binding) {

    private var signatureWatcher: TextWatcher? = null

    init {
        if (parentAdapter.errorColor.isNotBlank()) {
            binding.questionsCounter.setTextColor(Color.parseColor(parentAdapter.errorColor))
            binding.defaultInputLayout.setBoxStrokeColor(Color.parseColor(parentAdapter.errorColor))
            binding.addButton.setBackgroundColor(Color.parseColor(parentAdapter.errorColor))
        }
    }

    fun bindQuestion(item: TextItem) {
        reset()

        // With no cached acceptance for this questionId, a new ESignatureAcceptance is built
        // locally and is not put back into the cache.
        val acceptance = parentAdapter.viewModel.cache.firstOrNull { (it as ESignatureAcceptance).questionId == item.questionId }
            as? ESignatureAcceptance ?: ESignatureAcceptance()

        acceptance.questionPosition = currentPosition

        binding.question = item

        val approved = acceptance.accepted

        if (approved) {
            binding.addButton.visibility = View.GONE
            binding.defaultInputLayout.visibility = View.VISIBLE
            val imageSpan = ImageSpan(binding.root.context, R.drawable.ic_approve)
            // Two spaces are prepended so the span over index 0 to 1 turns the first space into
            // the approve icon while the second keeps a gap before the text.
            val builder = SpannableString("  " + binding.declarationText.text)
            builder.setSpan(
                imageSpan,
                0,
                1,
                0
            )
            binding.declarationText.text = builder
        }
        item.note = acceptance.acceptedAt

        // Holders are recycled, so the watcher from the previous bind is removed first; otherwise
        // each bind would add another watcher to the same field.
        signatureWatcher?.let { binding.signatureInput.removeTextChangedListener(it) }
        val watcher = MultiTextWatcher(
            8,
            this,
        )
        signatureWatcher = watcher
        binding.signatureInput.addTextChangedListener(watcher)

        binding.addButton.setOnClickListener(
            ClickDispatcher(
                7,
                parentAdapter,
                item,
                this,
            )
        )

        parentAdapter.viewModel.missingRequiredPositions.value?.let { description ->
            if (description.contains(QuestionErrorKey(item, errorPosition))) {
                binding.divider.visibility = View.VISIBLE
                binding.signatureLayout.background = binding.root.context.getDrawable(
                    R.drawable.question_error_border
                )
            } else {
                binding.divider.visibility = View.GONE
                binding.signatureLayout.background = null
            }
        }
    }

    companion object {
        internal val VIEW_TYPE: Int = 0
    }
}
