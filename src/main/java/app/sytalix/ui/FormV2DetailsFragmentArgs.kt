/*
 * Rebuilds the form details screen's arguments from a navigation Bundle: a required FormV2 and an
 * optional sourceNewForm flag.
 */
package app.sytalix.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.branelor.media.sytalix.provider.domain.models.FormV2
import java.io.Serializable

data class FormV2DetailsFragmentArgs(
    val form: FormV2,
    val sourceNewForm: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FormV2DetailsFragmentArgs {
            // Sets the class loader so the Parcelable or Serializable form can be unmarshalled
            // from the Bundle.
            bundle.setClassLoader(FormV2DetailsFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("form")) {
                throw IllegalArgumentException("Required argument \"form\" is missing and does not have an android:defaultValue")
            }

            // Both supported branches read the same key and reject null because form is non-null;
            // a FormV2 that is neither Parcelable nor Serializable throws.
            val form = when {
                Parcelable::class.java.isAssignableFrom(FormV2::class.java) -> {
                    bundle.get("form") as FormV2?
                        ?: throw IllegalArgumentException("Argument \"form\" is marked as non-null but was passed a null value.")
                }
                Serializable::class.java.isAssignableFrom(FormV2::class.java) -> {
                    bundle.get("form") as FormV2?
                        ?: throw IllegalArgumentException("Argument \"form\" is marked as non-null but was passed a null value.")
                }
                else -> throw UnsupportedOperationException(
                    FormV2::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // An absent flag yields false; for example, a Bundle holding only "form" gives
            // sourceNewForm = false.
            val sourceNewForm: Boolean = bundle.containsKey("sourceNewForm") && bundle.getBoolean("sourceNewForm")
            return FormV2DetailsFragmentArgs(form, sourceNewForm)
        }
    }
}
