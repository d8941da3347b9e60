/*
 * Navigation action from the staff list to the staff detail screen, carrying the chosen
 * StaffMemberUI and its position; the Navigation component reads actionId and arguments from it.
 */
package staff

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.media.staff.ui.model.StaffMemberUI
import com.branelor.ruralvista.R
import java.io.Serializable

class StaffDetailAction(
    val staffMember: StaffMemberUI,
    val position: Int
) : NavDirections {
    override val actionId: Int = R.id.action_staffFragment_to_staffDetailFragment

    /**
     * Builds a new Bundle on every read: position goes under "position", and the member goes under
     * "staffMember" as a Parcelable if its class implements that, otherwise as a Serializable; if
     * it implements neither, this getter throws UnsupportedOperationException.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("position", this.position)
            if (Parcelable::class.java.isAssignableFrom(StaffMemberUI::class.java)) {
                result.putParcelable("staffMember", this.staffMember as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(StaffMemberUI::class.java)) {
                result.putSerializable("staffMember", this.staffMember as Serializable)
            } else {
                throw UnsupportedOperationException(
                    StaffMemberUI::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an" +
                            " Enum."
                )
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StaffDetailAction) return false
        if (staffMember != other.staffMember) return false
        if (position != other.position) return false
        return true
    }

    /**
     * Combines staffMember's hash with position using multiplier 31; for example, a member hash of
     * 10 and position 2 give 31 * 10 + 2 = 312.
     */
    override fun hashCode(): Int {
        var result = staffMember.hashCode()
        result = 31 * result + position
        return result
    }

    override fun toString(): String {
        return "ActionStaffFragmentToStaffDetailFragment(staffMember=$staffMember, position=$position)"
    }
}
