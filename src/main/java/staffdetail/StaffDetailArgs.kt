package staffdetail

import android.os.Bundle
import androidx.navigation.NavArgs
import com.branelor.media.staff.ui.model.StaffMemberUI

/** The staff details sheet's arguments, as `StaffDetailAction` puts them: the member and its position in the list. */
data class StaffDetailArgs(
    val staffId: Int,
    val staff: StaffMemberUI?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StaffDetailArgs {
            bundle.setClassLoader(StaffDetailArgs::class.java.classLoader)
            @Suppress("DEPRECATION")
            return StaffDetailArgs(bundle.getInt("position"), bundle.getSerializable("staffMember") as StaffMemberUI?)
        }
    }
}
