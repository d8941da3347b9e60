package app.classwork.list

/*
 * The form screen's cases of MultiCaseLambda (kept out: its other cases reach the classwork screens), standing in
 * for it until it comes in.
 */

import app.chat2.answered
import app.form.AnswerOption
import app.sytalix.ui.ChoiceQuestionViewHolder
import app.sytalix.ui.DateTimeQuestionViewHolder
import app.sytalix.ui.FormV2DetailsAdapter2
import app.sytalix.ui.MultiSelectQuestionViewHolder
import app.sytalix.ui.showPicked
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * [kind] 6 and 5: a check box of a choice list ([holder]'s question) tapped: the choice is picked or dropped
 * (5 also says in the dropdown how many are picked). 4: the date [holder]'s picker confirmed becomes the answer.
 */
fun MultiCaseLambda(kind: Int, holder: Any): (Any?) -> Unit = { value ->
    when (kind) {
        4 -> {
            val row = holder as DateTimeQuestionViewHolder
            val question = row.binding.item
            if (question != null && value is Long) {
                val stored = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
                val shown = SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
                question.date = stored.format(Date(value))
                row.binding.titleInputLayout.error = null
                row.binding.titleInputText.setText(shown.format(Date(value)))
            }
        }
        else -> {
            val choice = value as AnswerOption
            choice.isSelected = !choice.isSelected
            val row = holder as androidx.recyclerview.widget.RecyclerView.ViewHolder
            (row.bindingAdapter as? FormV2DetailsAdapter2)?.viewModel?.answered(row.bindingAdapterPosition)
            if (kind == 5) {
                val picker = holder as MultiSelectQuestionViewHolder
                picker.showPicked()
            }
        }
    }
}
