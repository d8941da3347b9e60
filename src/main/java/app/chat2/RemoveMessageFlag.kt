package app.chat2

import com.branelor.chat.ui.models.MessageUI
import com.launchdarkly.sdk.android.i0_2

data class RemoveMessageFlag(val message: MessageUI) : i0_2()
