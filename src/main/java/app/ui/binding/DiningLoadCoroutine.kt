/*
 * Fetches the current dining data through the view model's use case and emits its payload only on
 * success; failures emit nothing.
 */
package app.ui.binding

import androidx.lifecycle.LiveDataScope
import app.init.Success
import app.results.isSuccessful
import com.branelor.media.dining.ui.DiningViewModel

suspend fun loadDiningData(vm: DiningViewModel, scope: LiveDataScope<Any?>) {
    val result = vm.getDisclaimerUseCase.fetchCurrentDining()
    if (!result.isSuccessful()) return
    scope.emit((result as Success).result)
}
