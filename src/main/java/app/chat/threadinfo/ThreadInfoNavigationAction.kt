/*
 * Navigates to the attachments screen when the event is the attachments action, passing the
 * state's thread id, or an empty string if it is unset.
 */
package app.chat.threadinfo

import androidx.navigation.fragment.findNavController
import com.branelor.chat.ui.threadinfo.ThreadInfoFragment

fun ThreadInfoFragment.navigateToAttachments(value: NavigationEvent) {
    when (value) {
        NavigateToAttachmentsAction -> findNavController().navigate(
            ThreadInfoToAttachmentsAction(
                threadId = viewModel.stateFlow().value.threadId.orEmpty()
            )
        )
    }
}
