/*
 * Navigation action that opens the form details screen with a form and the sourceNewForm flag,
 * packing both into a new Bundle each time arguments is read. equals and hashCode use both fields.
 */
package app.sytalix.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.media.sytalix.provider.domain.models.FormV2
import com.branelor.ruralvista.R
import java.io.Serializable

class NavigateToFormV2DetailsAction(
    val form: FormV2, val sourceNewForm: Boolean
) : NavDirections {
  override val actionId: Int = R.id.navigateToFormV2DetailsFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is tried before Serializable, so a FormV2 implementing both is stored with
      // putParcelable; if it implements neither, reading arguments throws
      // UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(FormV2::class.java)) {
        result.putParcelable("form", this.form as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(FormV2::class.java)) {
        result.putSerializable("form", this.form as Serializable)
      } else {
        throw UnsupportedOperationException(FormV2::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putBoolean("sourceNewForm", this.sourceNewForm)
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NavigateToFormV2DetailsAction) return false
    if (this.form != other.form) return false
    if (this.sourceNewForm != other.sourceNewForm) return false
    return true
  }

  override fun hashCode(): Int {
    // Combines form and the flag with the 31 multiplier, matching the two fields equals compares.
    var result = form.hashCode()
    result = 31 * result + sourceNewForm.hashCode()
    return result
  }

  override fun toString(): String {
    return "NavigateToFormV2DetailsFragment(form=$form, sourceNewForm=$sourceNewForm)"
  }
}
