package app.chat2

import com.launchdarkly.sdk.android.i0_2

data class SendMessage(val message: String) : i0_2()
