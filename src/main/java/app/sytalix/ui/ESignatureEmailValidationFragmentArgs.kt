/*
 * Reads the required formUniqueId navigation argument from a Bundle into a NavArgs data class and
 * throws IllegalArgumentException when it is absent or null.
 */
package app.sytalix.ui

import android.os.Bundle
import app.common.containsArgument
import androidx.navigation.NavArgs

data class ESignatureEmailValidationFragmentArgs(
    val formUniqueId: String
) : NavArgs {
    @Suppress("unused", "DEPRECATION", "MemberVisibilityCanBePrivate")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ESignatureEmailValidationFragmentArgs {
            // A missing key fails here, before any read, so it gets a different message from a key
            // that is present but holds null.
            if (!bundle.containsArgument("bundle", ESignatureEmailValidationFragmentArgs::class.java, "formUniqueId")) {
                throw IllegalArgumentException("Required argument \"formUniqueId\" is missing and does not have an android:defaultValue")
            }
            // getString yields null for a stored null, and the elvis turns that into the second
            // exception.
            return ESignatureEmailValidationFragmentArgs(
                formUniqueId = bundle.getString("formUniqueId")
                    ?: throw IllegalArgumentException("Argument \"formUniqueId\" is marked as non-null but was passed a null value.")
            )
        }
    }
}
