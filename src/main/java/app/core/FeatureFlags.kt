/*
 * Answers feature-flag queries from a remote flag client for a fixed list of names and from local
 * shared preferences for every other name, and writes values into those preferences. isEnabled
 * picks the source by whether the name is in clientFlagNames; storeValue, storeBoolean and setFlag
 * write to the preferences, and intFlag reads numbers back.
 */
package app.core

import android.app.Application
import android.content.Context
import com.launchdarkly.sdk.LDUser
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig

class FeatureFlags(application: Application) {

    val client =
        LDClient.init(
            application,
            LDConfig.Builder()
                .mobileKey("YOUR_LAUNCHDARKLY_MOBILE_KEY")
                .build(),
            LDUser.Builder("")
                .build(),
            0,
        )

    val prefs = application.getSharedPreferences("feature_flags_prefs", Context.MODE_PRIVATE)

    // add here the Launch Darkly flag names as they are added to the app
    private val clientFlagNames = listOf(
        "enabled_behavior",
        "rooms-materials-vue",
        "rooms-messages-voice-memos",
        "rooms-messages-seen-receipts",
        "rooms-messages-translations",
        "rooms-behavior-notes-as-messages",
    )

    /**
     * Preferences are read only for names outside clientFlagNames, so storing a listed name has no
     * effect here; a missing value reads as false.
     */
    fun isEnabled(flagName: String) =
        if (clientFlagNames.contains(flagName)) {
            client?.boolVariation(flagName, false).orFalse()
        } else {
            prefs.getBoolean(flagName, false)
        }

    /**
     * The runtime type picks the preference type; any other value is saved as its toString text,
     * so it can only be read back as a string.
     */
    fun storeValue(value: Any, flagName: String) {
        when {
            value is Int -> {
                prefs.edit().putInt(flagName, value).apply()
            }
            value is Boolean -> {
                prefs.edit().putBoolean(flagName, value).apply()
            }
            value is Long -> {
                prefs.edit().putLong(flagName, value).apply()
            }
            value is String -> {
                prefs.edit().putString(flagName, value).apply()
            }
            else -> {
                prefs.edit().putString(flagName, value.toString()).apply()
            }
        }
    }

    fun storeBoolean(flagName: String, value: Boolean) {
        prefs.edit().putBoolean(flagName, value).apply()
    }

    /** A client setting saved as a flag (ViewModelStateSyncCoroutine's subscription settings), as [storeBoolean] keeps it. */
    fun setFlag(flagName: String, value: Boolean) = storeBoolean(flagName, value)

    /** A number flag as [storeValue] keeps it; 0 when it was never stored. */
    fun intFlag(flagName: String): Int = prefs.getInt(flagName, 0)
}
