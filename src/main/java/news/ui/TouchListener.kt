/*
 * A touch listener whose type code picks both the behavior and the cast of data. Code 0 opens the
 * gallery at a tapped web image. Code 1 hides a search view that is showing. Any other code runs a
 * click debouncer when the finger lifts. Every path returns false, so the touch is never consumed
 * and the view still handles it.
 */
package news.ui

import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import com.branelor.media.news.ui.NewsDetailsDialogFragment
import com.branelor.ruralvista.R
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.search.SearchView
import debounce.ClickDebouncer
import app.gallery.GalleryFragmentArgs as GalleryNavDirections

class TouchListener(private val type: Int, private val data: Any) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when(type) {
            0 -> {
                val fragment = data as NewsDetailsDialogFragment
                // Only a finger lift triggers the hit test, and only a hit on an image navigates.
                if (event != null && event.action == MotionEvent.ACTION_UP) {
                    val result: WebView.HitTestResult = fragment.binding.webView.hitTestResult
                    if (result.type == WebView.HitTestResult.IMAGE_TYPE) {
                        // The gallery opens at the image's index in imagesToGallery, and an image
                        // missing from that list gives -1.
                        val position = fragment.imagesToGallery.indexOf(result.extra)
                        NavHostFragment.findNavController(fragment).navigate(
                            GalleryNavDirections(
                                R.id.action_newsDetailsFragment_to_Gallery,
                                fragment.imagesToGallery, position
                            )
                        )
                    }
                }
            }
            1 -> {
                val view = data as SearchView
                if (view.isShowing) {
                    view.hide()
                }

            }
            else -> {
                val debouncer = data as ClickDebouncer<*>
                if (event!!.action == MotionEvent.ACTION_UP) {
                    val timeFromLastClick: Long =
                        System.currentTimeMillis() - debouncer.lastClickTime
                    // A touch outside 300 ms of the previous one clears the ready flag first
                    if (!(timeFromLastClick >= 0 && timeFromLastClick <= 300L)) {
                        debouncer.ready = false
                    }
                    // onTouchUp runs before ready is set true. It sees ready as false when 301 ms
                    // or more have passed, or when the clock went backwards. Within 300 ms it sees
                    // the flag's earlier value.
                    debouncer.onTouchUp()
                    debouncer.ready = true
                    debouncer.lastClickTime = System.currentTimeMillis()
                }
                return false
            }
        }
        return false
    }
}
