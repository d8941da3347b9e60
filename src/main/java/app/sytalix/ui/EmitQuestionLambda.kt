/*
 * Suspend block that wraps a question index in an IntCodeHolder and emits it on the view model's
 * _errors flow.
 */
package app.sytalix.ui

import com.branelor.media.sytalix.details.FormV2DetailsViewModel
import kotlinx.coroutines.CoroutineScope

class EmitQuestionLambda(
    private val viewModel: FormV2DetailsViewModel,
    private val questionIndex: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._errors.emit(IntCodeHolder(questionIndex))
    }
}
