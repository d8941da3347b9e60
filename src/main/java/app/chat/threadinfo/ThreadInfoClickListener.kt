package app.chat.threadinfo

import android.view.View
import com.branelor.chat.ui.threadinfo.ThreadInfoFragment

// kind 0 navigates through the fragment's controller, any other kind goes through the view model
class ThreadInfoClickListener(
    val fragment: ThreadInfoFragment,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                com.bumptech.glide.e_2.n(fragment).o()
            }
            else -> {
                fragment.viewModel.dispatchAction(NavigateBackAction)
            }
        }
    }
}
