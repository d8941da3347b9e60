/*
 * Describes the navigation action from the forms list to the form details screen. It carries a
 * form and a flag, which the destination reads from the bundle under the keys "form" and
 * "sourceNewForm".
 */
package app.binding.layouts

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.media.sytalix.provider.domain.models.FormV2
import com.branelor.ruralvista.R
import java.io.Serializable

class ActionFormV2ListToFormV2Details(
    val form: FormV2,
    val sourceNewForm: Boolean
) : NavDirections {
    override val actionId: Int = R.id.action_formsV2List_to_formV2DetailsFragment

    /**
     * Builds a new Bundle on every read, so no caller shares another's instance.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked before Serializable, so a form type implementing both is
            // stored as Parcelable; the test runs on the class, not the instance.
            if (Parcelable::class.java.isAssignableFrom(FormV2::class.java)) {
                result.putParcelable("form", form as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FormV2::class.java)) {
                result.putSerializable("form", form as Serializable)
            } else {
                // Thrown on each read of arguments, not at construction, when FormV2 implements
                // neither interface.
                throw UnsupportedOperationException(
                    FormV2::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putBoolean("sourceNewForm", sourceNewForm)
            return result
        }

    override fun hashCode(): Int {
        // Uses the same two fields that equals compares, so equal actions always hash alike.
        return form.hashCode() * 31 + sourceNewForm.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ActionFormV2ListToFormV2Details

        if (form != other.form) return false
        if (sourceNewForm != other.sourceNewForm) return false

        return true
    }

    override fun toString(): String {
        return "ActionFormsV2ListToFormV2DetailsFragment(form=$form, sourceNewForm=$sourceNewForm)"
    }
}
