/*
 * Suspend block that emits the brand element it was given to the view model's _brand flow when it
 * is invoked.
 */
package app.sytalix.ui

import app.forms.BrandElement
import com.branelor.media.sytalix.details.FormV2DetailsViewModel
import kotlinx.coroutines.CoroutineScope

class EmitAnswerLambda(
    private val viewModel: FormV2DetailsViewModel,
    private val brand: BrandElement
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._brand.emit(
            brand
        )
    }

}
