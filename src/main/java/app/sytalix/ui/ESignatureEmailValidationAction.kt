/*
 * Navigation action from the form details screen to e-signature email validation, carrying the
 * form's unique id under the "formUniqueId" key. A fresh Bundle is built on every read of
 * arguments, and two actions are equal exactly when their ids match, which hashCode mirrors.
 */
package app.sytalix.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.ruralvista.R

class ESignatureEmailValidationAction(
    val formUniqueId: String
) : NavDirections {
  override val actionId: Int = R.id.action_formV2DetailsFragment_to_ESignatureEmailValidationFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("formUniqueId", this.formUniqueId)
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ESignatureEmailValidationAction) return false
    if (this.formUniqueId != other.formUniqueId) return false
    return true
  }

  override fun hashCode(): Int {
    return formUniqueId.hashCode()
  }

  override fun toString(): String {
    return "ActionFormV2DetailsFragmentToESignatureEmailValidationFragment(formUniqueId=$formUniqueId)"
  }
}
