/*
 * Reads go through encryptName to find the stored entry and decryptValue to restore it; writes
 * gather in an Editor whose write encrypts each change into an edit of the backing preferences,
 * then notifyChanged calls this class's own listeners. Both paths rely on encryptName giving the
 * same text for the same name every time. The listener set and each editor's change map are
 * guarded by their own locks.
 */
package app.security

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * [SharedPreferences] stored encrypted: preference names deterministically (an HMAC of the name is the IV of its
 * AES-GCM encryption, so a name always maps to the same stored key and can be read back), values with AES-256-GCM
 * and a fresh IV, bound to their name. The keys are the master key's, from [MasterKeyStore].
 */
class SecurePreferences private constructor(
    private val prefs: SharedPreferences,
    private val nameKey: SecretKeySpec,
    private val nameMacKey: SecretKeySpec,
    private val valueKey: SecretKeySpec,
) : SharedPreferences {

    /**
     * Kept here rather than on the backing preferences, which would report encrypted names; only
     * changes made through this class's editors reach these listeners.
     */
    private val listeners = mutableSetOf<SharedPreferences.OnSharedPreferenceChangeListener>()

    override fun getAll(): MutableMap<String, *> {
        val all = mutableMapOf<String, Any?>()
        for ((storedName, storedValue) in prefs.all) {
            // Names that fail to decrypt, such as entries written with other keys, are skipped
            // rather than failing the whole map.
            val name = decryptName(storedName) ?: continue
            all[name] = (storedValue as? String)?.let { decryptValue(name, it) }
        }
        return all
    }

    /**
     * A stored value of another type fails the cast and defValue comes back, as for a missing
     * name.
     */
    override fun getString(key: String?, defValue: String?): String? = read(key) as? String ?: defValue

    @Suppress("UNCHECKED_CAST")
    override fun getStringSet(key: String?, defValues: MutableSet<String>?): MutableSet<String>? =
        (read(key) as? Set<String>)?.toMutableSet() ?: defValues

    override fun getInt(key: String?, defValue: Int): Int = read(key) as? Int ?: defValue

    override fun getLong(key: String?, defValue: Long): Long = read(key) as? Long ?: defValue

    override fun getFloat(key: String?, defValue: Float): Float = read(key) as? Float ?: defValue

    override fun getBoolean(key: String?, defValue: Boolean): Boolean = read(key) as? Boolean ?: defValue

    /**
     * Works only because encryptName is deterministic: the same name always becomes the same
     * stored key, so the lookup is by ciphertext.
     */
    override fun contains(key: String?): Boolean = prefs.contains(encryptName(key.orEmpty()))

    override fun edit(): SharedPreferences.Editor = Editor()

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        synchronized(listeners) { listeners.add(listener) }
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    private fun read(key: String?): Any? {
        // A null key reads as the empty name, which is also how Editor.put stores it.
        val name = key.orEmpty()
        val stored = prefs.getString(encryptName(name), null) ?: return null
        return decryptValue(name, stored)
    }

    private fun encryptName(name: String): String {
        val plain = name.toByteArray(Charsets.UTF_8)
        // The IV is the first 12 of the 32 HMAC-SHA256 bytes of the name, so the same name always
        // gets the same IV.
        val iv = Mac.getInstance(MAC).apply { init(nameMacKey) }.doFinal(plain).copyOf(IV_SIZE)
        val cipher = Cipher.getInstance(CIPHER).apply { init(Cipher.ENCRYPT_MODE, nameKey, GCMParameterSpec(TAG_BITS, iv)) }
        // Stored layout is IV then ciphertext with its 16-byte tag: a 5-byte name gives 12 + 5 +
        // 16 = 33 bytes, which is 44 Base64 characters.
        return Base64.encodeToString(iv + cipher.doFinal(plain), Base64.NO_WRAP)
    }

    private fun decryptName(stored: String): String? = runCatching {
        val bytes = Base64.decode(stored, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(CIPHER).apply {
            init(Cipher.DECRYPT_MODE, nameKey, GCMParameterSpec(TAG_BITS, bytes, 0, IV_SIZE))
        }
        // A wrong key or altered bytes fail the GCM tag check and throw, which runCatching turns
        // into null.
        String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE), Charsets.UTF_8)
    }.getOrNull()

    private fun encryptValue(name: String, value: Any): String {
        // The plaintext is one type byte followed by the value; writeUTF adds a two-byte length
        // and throws for strings over 65535 encoded bytes.
        val plain = ByteArrayOutputStream().also { bytes ->
            DataOutputStream(bytes).use { out ->
                when (value) {
                    is String -> out.apply { writeByte(TYPE_STRING); writeUTF(value) }
                    is Set<*> -> out.apply {
                        writeByte(TYPE_STRING_SET)
                        writeInt(value.size)
                        value.forEach { writeUTF(it.toString()) }
                    }
                    is Int -> out.apply { writeByte(TYPE_INT); writeInt(value) }
                    is Long -> out.apply { writeByte(TYPE_LONG); writeLong(value) }
                    is Float -> out.apply { writeByte(TYPE_FLOAT); writeFloat(value) }
                    is Boolean -> out.apply { writeByte(TYPE_BOOLEAN); writeBoolean(value) }
                    else -> throw IllegalArgumentException("Unsupported preference value: $value")
                }
            }
        }.toByteArray()
        val cipher = Cipher.getInstance(CIPHER).apply {
            // With no parameters the cipher draws a fresh random IV, so the same value written
            // twice is stored differently.
            init(Cipher.ENCRYPT_MODE, valueKey)
            // The name as associated data ties the value to it: a value copied under another
            // stored name fails its tag check and reads as missing.
            updateAAD(name.toByteArray(Charsets.UTF_8))
        }
        return Base64.encodeToString(cipher.iv + cipher.doFinal(plain), Base64.NO_WRAP)
    }

    private fun decryptValue(name: String, stored: String): Any? = runCatching {
        val bytes = Base64.decode(stored, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(CIPHER).apply {
            init(Cipher.DECRYPT_MODE, valueKey, GCMParameterSpec(TAG_BITS, bytes, 0, IV_SIZE))
            updateAAD(name.toByteArray(Charsets.UTF_8))
        }
        DataInputStream(ByteArrayInputStream(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE))).use { input ->
            when (input.readByte().toInt()) {
                TYPE_STRING -> input.readUTF()
                TYPE_STRING_SET -> (0 until input.readInt()).mapTo(mutableSetOf()) { input.readUTF() }
                TYPE_INT -> input.readInt()
                TYPE_LONG -> input.readLong()
                TYPE_FLOAT -> input.readFloat()
                TYPE_BOOLEAN -> input.readBoolean()
                else -> null
            }
        }
    }.getOrNull()

    private inner class Editor : SharedPreferences.Editor {
        // Insertion ordered; a later put for the same name replaces the earlier one, and a null
        // value marks a removal.
        private val changes = linkedMapOf<String, Any?>()
        private var clearAll = false

        override fun putString(key: String?, value: String?) = put(key, value)

        override fun putStringSet(key: String?, values: MutableSet<String>?) = put(key, values?.toSet())

        override fun putInt(key: String?, value: Int) = put(key, value)

        override fun putLong(key: String?, value: Long) = put(key, value)

        override fun putFloat(key: String?, value: Float) = put(key, value)

        override fun putBoolean(key: String?, value: Boolean) = put(key, value)

        override fun remove(key: String?) = put(key, null)

        // Only flags the clear: write clears the backing preferences before applying the buffered
        // changes, so values put through this same editor survive it.
        override fun clear(): SharedPreferences.Editor = apply { clearAll = true }

        override fun commit(): Boolean = write().commit().also { notifyChanged() }

        override fun apply() {
            write().apply()
            notifyChanged()
        }

        private fun put(key: String?, value: Any?): SharedPreferences.Editor = apply {
            synchronized(changes) { changes[key.orEmpty()] = value }
        }

        // The change map is never emptied, so a second commit or apply writes the same changes
        // again.
        private fun write(): SharedPreferences.Editor {
            val editor = prefs.edit()
            if (clearAll) editor.clear()
            synchronized(changes) {
                for ((name, value) in changes) {
                    val storedName = encryptName(name)
                    if (value == null) editor.remove(storedName) else editor.putString(storedName, encryptValue(name, value))
                }
            }
            return editor
        }

        private fun notifyChanged() {
            // Copied under the lock so a listener can register or unregister during its own
            // callback.
            val current = synchronized(listeners) { listeners.toList() }
            val names = synchronized(changes) { changes.keys.toList() }
            for (listener in current) {
                // Each listener gets one call per changed name, in the order they were first put;
                // a clear by itself notifies nobody.
                names.forEach { listener.onSharedPreferenceChanged(this@SecurePreferences, it) }
            }
        }
    }

    companion object {
        private const val FILE_NAME = "secure_prefs"
        private const val CIPHER = "AES/GCM/NoPadding"
        private const val MAC = "HmacSHA256"
        private const val IV_SIZE = 12
        private const val TAG_BITS = 128
        /**
         * These tags are written into every stored value, so renumbering them makes existing
         * values read as missing.
         */
        private const val TYPE_STRING = 0
        private const val TYPE_STRING_SET = 1
        private const val TYPE_INT = 2
        private const val TYPE_LONG = 3
        private const val TYPE_FLOAT = 4
        private const val TYPE_BOOLEAN = 5

        /** The secure preferences of [context]'s app, encrypted with the master key [masterKeyAlias]. */
        @JvmStatic
        fun create(
            masterKeyAlias: String,
            context: Context,
            keyScheme: KeyScheme,
            valueScheme: ValueScheme,
        ): SecurePreferences {
            val app = context.applicationContext ?: context
            return SecurePreferences(
                app.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE),
                MasterKeyStore.key(app, "$masterKeyAlias/names", "AES"),
                MasterKeyStore.key(app, "$masterKeyAlias/names-mac", MAC),
                MasterKeyStore.key(app, "$masterKeyAlias/values", "AES"),
            )
        }
    }
}
