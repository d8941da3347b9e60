/*
 * Holds the view screen's required assignmentId navigation argument and rebuilds it from a Bundle.
 */
package app.submit.assignment

import android.os.Bundle
import androidx.navigation.NavArgs

public data class ViewAssignmentFragmentArgs(
    public val assignmentId: String,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ViewAssignmentFragmentArgs {
            // The bundle is given this class's loader before its values are read.
            bundle.classLoader = ViewAssignmentFragmentArgs::class.java.classLoader
            val __assignmentId : String
            // Reading fails with IllegalArgumentException in two cases: when the key is absent and
            // when it maps to null. For example, a bundle holding "assignmentId" mapped to null
            // throws rather than returning an instance.
            if (bundle.containsKey("assignmentId")) {
                __assignmentId = bundle.getString("assignmentId") ?:
                        throw IllegalArgumentException("Argument \"assignmentId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"assignmentId\" is missing and does not have an android:defaultValue")
            }
            return ViewAssignmentFragmentArgs(__assignmentId)
        }
    }
}
