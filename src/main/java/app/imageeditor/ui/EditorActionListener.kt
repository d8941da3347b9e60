/*
 * Works only through the activity's binding and view model, with no state of its own.
 */
package app.imageeditor.ui

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.core.orZero
import com.branelor.imageeditor.ImageEditorActivity

// On the keyboard's "next" action, hides the keyboard and selects the following image, if any.
class EditorActionListener(private val activity: ImageEditorActivity) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            activity.requireBinding().altTextInput.clearFocus()
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(activity.binding.altTextInput.windowToken, 0)
            // The next index is the current position plus one. With 4 images and image 2 selected,
            // 3 < 4 selects image 3. With image 3 selected, 4 is not below 4, so nothing changes.
            // Nothing changes either when no image is selected.
            activity.viewModel.currentImage.value?.position?.inc()?.let {
                if (it < activity.viewModel.images.value?.size.orZero()) {
                    activity.viewModel.selectImage(activity.viewModel.images.value?.get(it))
                }
            }
            // True marks the action as handled; any other action returns false so the view's
            // default handling runs.
            return true
        }
        return false
    }
}
