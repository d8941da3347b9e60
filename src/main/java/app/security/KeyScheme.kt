package app.security

/**
 * How [SecurePreferences] encrypts preference names: deterministically, so a name always maps to the same stored key.
 */
enum class KeyScheme {
    AES256_SIV,
}
