/*
 * Describes the navigation step from the form details screen to the e-signature disclosure screen,
 * carrying the form plus a question's id and position as arguments.
 */
package app.sytalix.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.media.sytalix.provider.domain.models.FormV2
import com.branelor.ruralvista.R
import java.io.Serializable

data class ActionFormV2DetailsFragmentToESignatureDisclosureAgreementFragment(
    val form: FormV2,
    val questionId: String,
    val questionPosition: String
) : NavDirections {
    override val actionId: Int =
        R.id.action_formV2DetailsFragment_to_ESignatureDisclosureAgreementFragment

    /**
     * Builds a new Bundle on every read; the destination reads back the keys "form", "questionId"
     * and "questionPosition", so renaming any one breaks its argument lookup.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("questionId", this.questionId)
            result.putString("questionPosition", this.questionPosition)
            // FormV2 goes in as Parcelable if it implements that, else as Serializable; if it is
            // neither, reading arguments throws.
            if (Parcelable::class.java.isAssignableFrom(FormV2::class.java)) {
                result.putParcelable("form", this.form as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FormV2::class.java)) {
                result.putSerializable("form", this.form as Serializable)
            } else {
                throw UnsupportedOperationException(
                    FormV2::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
}
