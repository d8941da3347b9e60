/*
 * Submits the form's answer items to the adapter and shows a pluralized count of questions,
 * leaving section items out of that count.
 */
package app.sytalix.ui

import android.text.SpannableStringBuilder
import android.view.View
import app.form.FormAnswerItem
import com.branelor.media.sytalix.details.FormV2DetailsFragment
import com.branelor.ruralvista.R

internal suspend fun FormV2DetailsFragment.update(
    list: List<FormAnswerItem>,
) {
    individualFormAdapter.submitList(list)

    val spanString = SpannableStringBuilder()
    // For example, three questions and two sections give a count of 3.
    val questionCount = list.filter { !it.isSection }.size
    spanString.append(view?.resources?.getQuantityString(
        R.plurals.questions, questionCount, questionCount.toString()))

    binding.apply {
        countContainer.visibility = View.VISIBLE
        statusText.visibility = View.VISIBLE
        // The builder becomes a plain string here, so no spans reach the status text.
        statusText.text = spanString.toString()
    }
}
