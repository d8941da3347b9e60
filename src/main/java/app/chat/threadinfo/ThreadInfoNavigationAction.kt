package app.chat.threadinfo

import com.branelor.chat.ui.threadinfo.ThreadInfoFragment

fun ThreadInfoFragment.navigateToAttachments(value: NavigationEvent) {
    when (value) {
        NavigateToAttachmentsAction -> com.bumptech.glide.e_2.n(this).navigate(
            ThreadInfoToAttachmentsAction(
                threadId = viewModel.stateFlow().value.threadId.orEmpty()
            )
        )
    }
}
