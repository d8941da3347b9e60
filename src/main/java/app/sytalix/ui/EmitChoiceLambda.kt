/*
 * Suspend block that emits the question index and element index together as one IntPair on the
 * view model's _events flow.
 */
package app.sytalix.ui

import com.branelor.media.sytalix.details.FormV2DetailsViewModel
import kotlinx.coroutines.CoroutineScope

class EmitChoiceLambda(
    private val viewModel: FormV2DetailsViewModel,
    private val questionIndex: Int,
    private val elementIndex: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._events.emit(IntPair(questionIndex, elementIndex))
    }
}
