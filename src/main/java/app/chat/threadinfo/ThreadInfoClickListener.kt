package app.chat.threadinfo

import android.view.View
import androidx.navigation.fragment.findNavController
import com.branelor.chat.ui.threadinfo.ThreadInfoFragment

// kind 0 navigates through the fragment's controller, any other kind goes through the view model
class ThreadInfoClickListener(
    val fragment: ThreadInfoFragment,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                fragment.findNavController().navigateUp()
            }
            else -> {
                fragment.viewModel.dispatchAction(NavigateBackAction)
            }
        }
    }
}
