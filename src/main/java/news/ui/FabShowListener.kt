/*
 * When the bottom-sheet dialog appears, this inflates a floating action button into the dialog's
 * coordinator view and hands it to the fragment. Tapping the button copies the news link. The
 * download view is shown later, on a posted task.
 */
package news.ui

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.branelor.media.news.ui.NewsDetailsDialogFragment
import com.branelor.ruralvista.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton

class FabShowListener(private val fragment: NewsDetailsDialogFragment) :
    DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        // Any dialog that is not a BottomSheetDialog makes this cast throw.
        val dialog = dialogInterface as BottomSheetDialog
        val fabLayout: CoordinatorLayout? =
            dialog.findViewById(R.id.coordinator)
        val layoutInflater = LayoutInflater.from(
            fragment.requireContext()
        )
        val fab = layoutInflater.inflate(
            R.layout.fab_news,
            fabLayout as ViewGroup?,
            false
        ) as FloatingActionButton
        fragment.fab = fab
        // With no coordinator view, the button is still stored in the fragment but never added to
        // the screen.
        fabLayout?.addView(fab)
        fragment.fab.setOnClickListener {
            fragment.copyNewsUrlToClipboard()
        }
        // Posting defers showDownloadView to a later turn of the UI thread instead of running it
        // inside onShow.
        fragment.fab.post {
            fragment.showDownloadView()
        }
    }

}
