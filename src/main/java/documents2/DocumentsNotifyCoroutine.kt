/*
 * Shows each notification message from the documents view model as a short Toast, suspending for
 * as long as the flow emits.
 */
package documents2

import android.widget.Toast

import com.branelor.materials.documents.ui.DocumentsFragment

class DocumentsNotifyCoroutine(
    private val fragment: DocumentsFragment
) {
    suspend operator fun invoke() = this.fragment.run {
        documentsViewModel.notifications.collect { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }
}
