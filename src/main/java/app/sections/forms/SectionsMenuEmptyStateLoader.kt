/*
 * Loads a forms page with fixed arguments and, only on success, sets emptyStateFlow to true when
 * the page has no forms; a failed load leaves the flow unchanged.
 */
package app.sections.forms

import app.forms.FormList
import app.init.Success
import com.branelor.app.main.menu.sections.SectionsMenuViewModel
import results.isSuccess

suspend fun loadEmptyState(viewModel: SectionsMenuViewModel) {
    val result = viewModel.formsPageLoader.loadFormsPage("", 1, 1)
    if (!result.isSuccess()) {
        return
    }
    val formList = (result as Success).result as FormList
    viewModel.emptyStateFlow.value = formList.forms.isEmpty()
}
