/*
 * Rebuilds the five graded assessment navigation arguments from a Bundle, using the key names that
 * ViewGradedAssessment writes. fromBundle reads assessmentId, title, points, maxPoints and
 * questionCount in that order and stops at the first one that is absent or null, throwing an
 * IllegalArgumentException that names the key; the data class is created only when all five are
 * present strings. Numeric-looking values such as points stay strings.
 */
package app.zalvalia

import android.os.Bundle
import androidx.navigation.NavArgs

data class GradedAssessmentFragmentArgs(
    val assessmentId: String,
    val title: String,
    val points: String,
    val maxPoints: String,
    val questionCount: String
) : NavArgs {

        companion object {
            @JvmStatic
            fun fromBundle(bundle: Bundle): GradedAssessmentFragmentArgs {
                // The class loader is set on the bundle before reading, so values are unparcelled
                // with this app's classes.
                bundle.classLoader = GradedAssessmentFragmentArgs::class.java.classLoader
                val __assessmentId : String
                // containsKey separates a missing key from a key stored with a null value, and
                // that split produces the two different error messages below.
                if (bundle.containsKey("assessmentId")) {
                    __assessmentId = bundle.getString("assessmentId")
                        ?: throw IllegalArgumentException("Argument \"assessmentId\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"assessmentId\" is missing and does not have an android:defaultValue")
                }
                val __title : String
                if (bundle.containsKey("title")) {
                    __title = bundle.getString("title")
                        ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
                }
                val __points : String
                if (bundle.containsKey("points")) {
                    __points = bundle.getString("points")
                        ?: throw IllegalArgumentException("Argument \"points\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"points\" is missing and does not have an android:defaultValue")
                }
                val __maxPoints : String
                if (bundle.containsKey("maxPoints")) {
                    __maxPoints = bundle.getString("maxPoints")
                        ?: throw IllegalArgumentException("Argument \"maxPoints\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"maxPoints\" is missing and does not have an android:defaultValue")
                }
                // Example: a bundle holding every key except questionCount passes the first four
                // checks and throws the missing-argument error here.
                val __questionCount : String
                if (bundle.containsKey("questionCount")) {
                    __questionCount = bundle.getString("questionCount")
                        ?: throw IllegalArgumentException("Argument \"questionCount\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"questionCount\" is missing and does not have an android:defaultValue")
                }
                // Named arguments keep each local matched to its field, even though all five
                // values are strings.
                return GradedAssessmentFragmentArgs(
                    assessmentId = __assessmentId, title = __title, points = __points,
                    maxPoints = __maxPoints, questionCount = __questionCount
                )
            }
        }
    }
