package app.security

/**
 * How [SecurePreferences] encrypts preference values: AES-256 in GCM mode with a fresh IV for every write.
 */
enum class ValueScheme {
    AES256_GCM,
}
