package app.security

import android.content.Context
import android.util.Base64
import java.security.SecureRandom
import javax.crypto.spec.SecretKeySpec

/**
 * The master keys [SecurePreferences] encrypt with, each known by an alias. [getOrCreate] names the key a spec
 * describes; the key itself is made on first use and kept in the app's private storage.
 */
object MasterKeyStore {

    /** A master key: its alias and its size in bits. */
    data class KeySpec(val alias: String, val sizeBits: Int)

    @JvmField
    val AES256_GCM_SPEC = KeySpec("_app_security_master_key_", 256)

    private const val STORE_NAME = "app_security_master_keys"

    /** The alias of the master key [spec] describes. */
    @JvmStatic
    fun getOrCreate(spec: KeySpec): String {
        require(spec.sizeBits == 256) { "Only 256-bit master keys are supported: ${spec.sizeBits}" }
        return spec.alias
    }

    /** The key known as [alias], made and stored the first time it is asked for. */
    @Synchronized
    internal fun key(context: Context, alias: String, algorithm: String): SecretKeySpec {
        val store = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE)
        val stored = store.getString(alias, null)
        val bytes = if (stored != null) {
            Base64.decode(stored, Base64.NO_WRAP)
        } else {
            ByteArray(32).also {
                SecureRandom().nextBytes(it)
                store.edit().putString(alias, Base64.encodeToString(it, Base64.NO_WRAP)).commit()
            }
        }
        return SecretKeySpec(bytes, algorithm)
    }
}
