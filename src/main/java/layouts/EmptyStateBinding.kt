package layouts

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.branelor.core.ui.customviews.WaitListProgress
import com.google.android.material.textview.MaterialTextView

/**
 * View binding of the empty-state screens (message, title and progress over a constraint layout);
 * [layoutIndex] tells which of the layouts sharing this shape it was bound from.
 */
class EmptyStateBinding(
    val rootView: ConstraintLayout,
    val emptyMessage: MaterialTextView,
    val title: MaterialTextView,
    val waitList: WaitListProgress,
    val layoutIndex: Int
) : ViewBinding {
    override fun getRoot(): View = rootView
}
