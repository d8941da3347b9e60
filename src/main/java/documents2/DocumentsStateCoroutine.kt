/*
 * Feeds each documents state to a BreadcrumbLogger; collectLatest cancels handling of a state when
 * a newer one arrives.
 */
package documents2

import com.branelor.materials.documents.ui.DocumentsFragment

import kotlinx.coroutines.flow.collectLatest

class DocumentsStateCoroutine(
    private val fragment: DocumentsFragment
) {
    suspend operator fun invoke() = this.fragment.run {
        documentsViewModel.state.collectLatest(BreadcrumbLogger())
    }
}
