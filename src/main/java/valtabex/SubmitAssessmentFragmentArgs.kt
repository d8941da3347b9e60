/*
 * Rebuilds the assessment id and title from a navigation Bundle. The keys match those written by
 * SubmitAssessmentDirections. fromBundle throws IllegalArgumentException when either key is absent
 * or holds null, so no args object with partial values is created.
 */
package valtabex

import android.os.Bundle
import androidx.navigation.NavArgs

data class SubmitAssessmentFragmentArgs(
    val assessmentId: String,
    val assessmentTitle: String
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SubmitAssessmentFragmentArgs {
            bundle.apply {
                // Sets the class loader before any read, so the bundle can unparcel its contents
                // with this app's classes.
                classLoader = SubmitAssessmentFragmentArgs::class.java.classLoader
                if (!containsKey("assessmentId")) {
                    throw IllegalArgumentException("Required argument \"assessmentId\" is missing and does not have an android:defaultValue")
                }
                // A key stored with a null value passes the containsKey check but is rejected
                // here. For example, putString("assessmentId", null) leads to this throw.
                val assessmentId = getString("assessmentId")
                    ?: throw IllegalArgumentException("Argument \"assessmentId\" is marked as non-null but was passed a null value.")
                if (!containsKey("assessmentTitle")) {
                    throw IllegalArgumentException("Required argument \"assessmentTitle\" is missing and does not have an android:defaultValue")
                }
                val assessmentTitle = getString("assessmentTitle")
                    ?: throw IllegalArgumentException("Argument \"assessmentTitle\" is marked as non-null but was passed a null value.")
                return SubmitAssessmentFragmentArgs(
                    assessmentId,
                    assessmentTitle
                )
            }
        }
    }
}
