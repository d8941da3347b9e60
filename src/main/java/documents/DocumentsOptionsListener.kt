package documents

import breadcrumbs.BreadCrumb
import breadcrumbs.BreadCrumbListener
import com.branelor.materials.documents.ui.DocumentsFragment

/** The documents screen's folder trail: a tapped crumb opens its folder (the crumb's tag is the folder id). */
class DocumentsOptionsListener(private val fragment: DocumentsFragment) : BreadCrumbListener {
    override fun onBreadCrumbClicked(breadCrumb: BreadCrumb) {
        breadCrumb.tag?.let { fragment.documentsViewModel.openFolder(it) }
    }
}
