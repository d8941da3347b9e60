/*
 * Fetches schools once and emits true when a successful result holds exactly one school, or false
 * for any other count. A failed fetch emits nothing.
 */
package app.flow

import app.init.Success
import com.branelor.media.settings.ui.SettingsViewModel
import kotlinx.coroutines.flow.FlowCollector

class ObserveGroupCountCoroutine(
    private val collector: FlowCollector<Boolean>,
    private val viewModel: SettingsViewModel,
) {

    suspend fun observe() {
        val result = viewModel.schoolsUseCase.fetchSchools()
        val successList = if (result is Success) result.result as List<*> else null
        if (successList == null) return
        collector.emit(successList.size == 1)
    }
}
