package services

import app.core.EncryptedPrefs
import app.core.FeatureFlags
import javax.inject.Inject

/**
 * The app-wide services the main activity is handed by the graph: the feature flags and the encrypted preferences
 * (session, selected school and class, which side of the app shows).
 */
class ActivityServices @Inject constructor(
    val featureFlags: FeatureFlags,
    val encryptedPrefs: EncryptedPrefs,
)
