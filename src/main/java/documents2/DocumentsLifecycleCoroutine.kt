/*
 * Collects document notifications only while the fragment is STARTED, cancelling on stop and
 * restarting each time it starts again.
 */
package documents2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.branelor.materials.documents.ui.DocumentsFragment

class DocumentsLifecycleCoroutine(
    private val fragment: DocumentsFragment
) {
    suspend operator fun invoke() = this.fragment.run {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            DocumentsNotifyCoroutine(fragment)()
        }
    }
}
