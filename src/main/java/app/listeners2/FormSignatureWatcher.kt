package app.listeners2

/*
 * The form screen's case of MultiTextWatcher (kept out: its other cases reach other screens' fields), standing in
 * for it until it comes in.
 */

import android.text.Editable
import android.text.TextWatcher
import app.chat2.answered
import app.sytalix.ui.BaseQuestionViewHolder
import app.sytalix.ui.FormV2DetailsAdapter2

/** [kind] 8: a signature typed into its question ([holder]'s row): it no longer shows as missing. */
fun MultiTextWatcher(kind: Int, holder: Any): TextWatcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable?) {
        val row = holder as BaseQuestionViewHolder
        if (!editable.isNullOrBlank()) {
            (row.bindingAdapter as? FormV2DetailsAdapter2)?.viewModel?.answered(row.bindingAdapterPosition)
        }
    }
}
