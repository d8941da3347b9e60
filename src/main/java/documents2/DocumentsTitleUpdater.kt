/*
 * Sets the documents toolbar: in a nested folder, the materials title over the folder name; on the
 * main screen, the current section and school names from suspending use cases.
 */
package documents2

import com.branelor.materials.documents.ui.DocumentsFragment
import com.branelor.ruralvista.R

private suspend fun DocumentsFragment.updateTitleAndSubtitle(isOnMainDocumentsScreen: Boolean, nestedFolderTitle: String?) {
    if (!isOnMainDocumentsScreen) {
        binding.toolbar.title = getString(R.string.materials)
        binding.toolbar.subtitle = nestedFolderTitle
    } else {
        binding.toolbar.title = _viewModel.currentSectionUseCase.getCurrentSection().name
        binding.toolbar.subtitle = _viewModel.currentSchoolUseCase.getCurrentSchool().name
    }
}
