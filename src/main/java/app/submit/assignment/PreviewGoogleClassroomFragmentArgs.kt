/*
 * Rebuilds the argument object from a navigation Bundle. It requires the "assignment" key, a
 * Parcelable or Serializable AssignmentUI type and a non-null value, and throws for each unmet
 * requirement.
 */
package app.submit.assignment

import android.os.Bundle
import android.os.Parcelable
import com.branelor.submit.assignment.AssignmentUI
import java.io.Serializable
import androidx.navigation.NavArgs

/**
 * Safe-Args generated class for PreviewGoogleClassroomFragment.
 *
 * Carries the [AssignmentUI] object passed as a navigation argument.
 *
 * @property assignment The assignment being previewed.
 */
data class PreviewGoogleClassroomFragmentArgs(
    val assignment: AssignmentUI,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreviewGoogleClassroomFragmentArgs {
            // The class loader is set so the bundle can unmarshal app classes such as
            // AssignmentUI.
            bundle.setClassLoader(PreviewGoogleClassroomFragmentArgs::class.java.classLoader)
            val hasAssignment = bundle.containsKey("assignment")
            if (hasAssignment) {
                // These checks test the AssignmentUI class, not the stored value, so they give the
                // same answer for every bundle.
                val isParcelable = Parcelable::class.java.isAssignableFrom(
                    AssignmentUI::class.java
                )
                val isSerializable = Serializable::class.java.isAssignableFrom(
                    AssignmentUI::class.java
                )
                if (isParcelable || isSerializable) {
                    // A key that is present but maps to null ends here with
                    // IllegalArgumentException.
                    val result = bundle.get("assignment") as AssignmentUI?
                        ?: throw IllegalArgumentException(
                            "Argument \"assignment\" is marked as non-null but was passed a null value."
                        )
                    return PreviewGoogleClassroomFragmentArgs(result)
                }
                // Reached only when AssignmentUI is neither Parcelable nor Serializable.
                throw UnsupportedOperationException(
                    "${AssignmentUI::class.java.name} must implement Parcelable or Serializable " +
                        "or must be an Enum."
                )
            }
            // A bundle without the key cannot build the args, because there is no default value.
            throw IllegalArgumentException(
                "Required argument \"assignment\" is missing and does not have an android:defaultValue"
            )
        }
    }
}
