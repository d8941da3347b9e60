/*
 * Rebuilds the question id, question position and form for the e-signature disclosure screen from
 * a navigation Bundle, and gives these three values value equality. fromBundle requires every key
 * to be present and non-null, and throws rather than returning partial arguments. equals, hashCode
 * and toString all cover the same three fields, so two instances read from equal bundles compare
 * equal.
 */
package app.sytalix.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.branelor.media.sytalix.provider.domain.models.FormV2
import java.io.Serializable

class ESignatureDisclosureAgreementFragmentArgs(
    public val questionId: String,
    public val questionPosition: String,
    public val form: FormV2,
) : NavArgs {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ESignatureDisclosureAgreementFragmentArgs) return false
    if (this.questionId != other.questionId) return false
    if (this.questionPosition != other.questionPosition) return false
    if (this.form != other.form) return false
    return true
  }

  /**
   * Combines the fields with the usual 31 multiplier in declaration order, using exactly the
   * fields equals compares so equal instances hash alike.
   */
  public override fun hashCode(): Int {
    var result = questionId.hashCode()
    result = 31 * result + questionPosition.hashCode()
    result = 31 * result + form.hashCode()
    return result
  }

  public override fun toString(): String {
    return "ESignatureDisclosureAgreementFragmentArgs(questionId=$questionId, questionPosition=$questionPosition, form=$form)"
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ESignatureDisclosureAgreementFragmentArgs {
      // The class loader is set first so that a Parcelable FormV2 stored under "form" can be
      // unmarshalled when it is read below.
      bundle.setClassLoader(ESignatureDisclosureAgreementFragmentArgs::class.java.classLoader)
      val __questionId : String?
      if (bundle.containsKey("questionId")) {
        __questionId = bundle.getString("questionId")
        if (__questionId == null) {
          throw IllegalArgumentException("Argument \"questionId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"questionId\" is missing and does not have an android:defaultValue")
      }
      val __questionPosition : String?
      if (bundle.containsKey("questionPosition")) {
        __questionPosition = bundle.getString("questionPosition")
        if (__questionPosition == null) {
          throw IllegalArgumentException("Argument \"questionPosition\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"questionPosition\" is missing and does not have an android:defaultValue")
      }
      val __form : FormV2?
      if (bundle.containsKey("form")) {
        // FormV2 is read only if it is Parcelable or Serializable; otherwise
        // UnsupportedOperationException is thrown even though the key exists.
        if (Parcelable::class.java.isAssignableFrom(FormV2::class.java) ||
            Serializable::class.java.isAssignableFrom(FormV2::class.java)) {
          __form = bundle.get("form") as FormV2?
        } else {
          throw UnsupportedOperationException(FormV2::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__form == null) {
          throw IllegalArgumentException("Argument \"form\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"form\" is missing and does not have an android:defaultValue")
      }
      return ESignatureDisclosureAgreementFragmentArgs(__questionId, __questionPosition, __form)
    }
  }
}
