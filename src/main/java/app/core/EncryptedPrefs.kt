package app.core

import android.app.Application
import app.security.KeyScheme
import app.security.MasterKeyStore
import app.security.SecurePreferences
import app.security.ValueScheme

class EncryptedPrefs(
    application: Application,
) {
    val prefs: SecurePreferences = SecurePreferences.create(
        MasterKeyStore.getOrCreate(MasterKeyStore.AES256_GCM_SPEC),
        application.applicationContext,
        KeyScheme.AES256_SIV,
        ValueScheme.AES256_GCM
    )

    fun setInt(
        value: Int,
        key: String?,
    ) {
        prefs.edit().putInt(key, value).apply()
    }

    fun setString(
        name: String,
        value: String?,
    ) {
        prefs.edit().putString(name, value).apply()
    }

    fun setBoolean(
        name: String,
        value: Boolean,
    ) {
        prefs.edit().putBoolean(name, value).apply()
    }

    fun getString(
        name: String,
        value: String?,
    ): String = prefs.getString(name, value).orEmpty()

    fun getInt(
        key: String?,
        value: Int,
    ): Int = prefs.getInt(key, value)

    // Clears the store, then puts back the client id, parent org id and SKU read before clearing.
    fun resetDefaults() {
        val nextClientId = getInt("default_school_client_id", 49)
        val nextParentId = getInt("default_parent_org_id", 966)
        val nextApplicationSkuId = getString("default_application_sku", "1003ZZ")
        prefs.edit().clear().apply()
        if (getInt("default_school_client_id", 0).isZero()) {
            setInt(nextClientId, "default_school_client_id")
        }
        if (getInt("default_parent_org_id", 0).isZero()) {
            setInt(nextParentId, "default_parent_org_id")
        }
        if (getString("default_application_sku", null).isEmpty()) {
            setString("default_application_sku", nextApplicationSkuId)
        }
    }

    val isRoomsView: Boolean
        get() = prefs.getBoolean("is_rooms_view", false)
    val formsUrl: String
        get() = getString(
            "forms_url",
            getString("forms_url", "https://forms.services.example/").ifEmpty {
                null
            } ?: "https://forms.services.example/"
        )

    /** Whether the documents screens hide their search (pref is_search_hidden). */
    fun isSearchHidden(): Boolean = prefs.getBoolean("is_search_hidden", false)

    /** Whether documents open in the in-app viewer with their details: a class's materials (directoryFlag); a section's documents as links. */
    val isGoogleDocEnabled: Boolean
        get() = directoryFlag()

    /** Whether the documents list loads the selected class's directory, not the section's documents (pref documents_of_class, set as the list opens). */
    fun directoryFlag(): Boolean = prefs.getBoolean("documents_of_class", true)
    fun shouldRefresh(): Boolean = directoryFlag()
}
