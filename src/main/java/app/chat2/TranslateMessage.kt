package app.chat2

import com.launchdarkly.sdk.android.i0_2

internal data class TranslateMessage(val id: String) : i0_2()
