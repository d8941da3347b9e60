/*
 * Emits true on the view model's event channel; picking a class emits false instead.
 */
package app.velvorio

import com.branelor.classsectionmenu.VelvoRioViewModel

suspend fun showFlagCoroutine(viewModel: VelvoRioViewModel) {
    viewModel.eventChannel.emit(true)
}
