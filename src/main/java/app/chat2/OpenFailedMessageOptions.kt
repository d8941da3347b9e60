package app.chat2

import com.branelor.chat.ui.models.MessageUI

data class OpenFailedMessageOptions(
    val message: MessageUI
) : com.launchdarkly.sdk.android.i0_2()
