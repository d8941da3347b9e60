package app.attachments

/*
 * The form screen's cases of ValidationTextWatcher (kept out: its other case reaches the attachment input of the
 * chat area), standing in for it until it comes in.
 */

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.sytalix.ui.BaseQuestionViewHolder
import app.sytalix.ui.FormV2DetailsAdapter2
import com.branelor.ruralvista.R
import com.google.android.material.textfield.TextInputLayout

/**
 * A text answer being typed ([type] 1 e-mail, 2 phone, 3 text, in the rows of [owner]): the missing-answer look goes
 * and, where the question has a limit, the field says when it's reached. The answer itself goes into the question
 * through the row's binding.
 */
fun ValidationTextWatcher(type: Int, target: Any, owner: Any): TextWatcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable?) {
        val holder = target as BaseQuestionViewHolder
        val adapter = owner as FormV2DetailsAdapter2
        val position = holder.bindingAdapterPosition
        if (position < 0 || position >= adapter.itemCount - 1) return
        val errors = adapter.viewModel.description.value.orEmpty()
        if (position in errors) {
            adapter.viewModel.description.value = errors - position
        }
        val limit = when (val item = adapter.currentList[position]) {
            is app.form.ChoiceItem -> item.limit
            is app.form.OptionItem -> item.limit
            is app.form.NumericItem -> item.limit
            else -> 0
        }
        val layout = findInputLayout(holder.itemView) ?: return
        if (limit > 0) {
            val reached = (editable?.length ?: 0) >= limit
            layout.isErrorEnabled = reached
            layout.error = if (reached) holder.itemView.context.getString(R.string.char_limit_reached) else null
        }
    }
}

private fun findInputLayout(view: View): TextInputLayout? {
    if (view is TextInputLayout) return view
    if (view is android.view.ViewGroup) {
        for (i in 0 until view.childCount) findInputLayout(view.getChildAt(i))?.let { return it }
    }
    return null
}
