/*
 * Opens the question dialog for the fragment's form through its navigation controller. It passes
 * the question id and position from the display state as strings.
 */
package app.sytalix.ui

import androidx.navigation.fragment.findNavController
import com.branelor.media.sytalix.details.FormV2DetailsFragment

suspend fun showQuestionCoroutine(
    fragment: FormV2DetailsFragment,
    questionState: QuestionDisplayState
) {
    val form = fragment.formArgs.form
    val directions = FormQuestionDialogFragment(
        form = form,
        questionId = questionState.questionId.toString(),
        questionPosition = questionState.questionPosition.toString()
    )
    val navigationController = fragment.findNavController()
    navigationController.navigate(directions)
}
