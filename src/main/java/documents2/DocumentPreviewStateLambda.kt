/*
 * Pushes a new view state to the preview view model, built from the loading flag, message and
 * error flag and wrapped in a one-shot holder.
 */
package documents2

import com.branelor.core.ui.ViewState
import com.branelor.materials.documents.ui.DocumentPreviewViewModel
import app.core.OnceValueHolder

suspend fun DocumentPreviewViewModel.documentPreviewStateLambda(loading: Boolean, message: Int, hasError: Boolean) {
    viewState.emit(
        OnceValueHolder(
            ViewState(
                loading,
                message,
                hasError
            )
        )
    )
}
