/*
 * Builds caption text for the selected class: the switch index given at construction picks, inside
 * dispatch, either a user-and-class caption or a string resource id for the feature list's state.
 * Arguments arrive untyped and are cast per case, so index 1 needs a holder and two lists, and
 * every other index needs a user, a ward and a holder.
 */
package app.chat2

import app.core.OnceValueHolder
import app.labels.AssignmentDetails
import app.rooms.RoomsUser
import app.rooms.Ward
import com.branelor.ruralvista.R

class LabelResolver(private val switchId: Int) {
    suspend fun dispatch(a: Any?, b: Any?, c: Any?): Any? {
        return when (switchId) {
            0 -> resolveLabel(a as RoomsUser, b as Ward, c as OnceValueHolder)
            1 -> resolveFeatureLabel(a as OnceValueHolder, b as List<*>, c as List<*>)
            2 -> resolveLabel(a as RoomsUser, b as Ward, c as OnceValueHolder)
            3 -> resolveLabel(a as RoomsUser, b as Ward, c as OnceValueHolder)
            4 -> resolveLabel(a as RoomsUser, b as Ward, c as OnceValueHolder)
            5 -> resolveLabel(a as RoomsUser, b as Ward, c as OnceValueHolder)
            else -> resolveLabel(a as RoomsUser, b as Ward, c as OnceValueHolder)
        }
    }

    /**
     * Guardians see the ward's name before the class name, and other users see their own display
     * name; the cast assumes the holder's data is AssignmentDetails.
     */
    private fun resolveLabel(
        userId: RoomsUser,
        currentWard: Ward,
        selectedClass: OnceValueHolder,
    ) = if (userId.isGuardian()) {
        "${currentWard.name} | ${(selectedClass.data as AssignmentDetails).name}"
    } else {
        "${userId.displayName} | ${(selectedClass.data as AssignmentDetails).name}"
    }

    private fun resolveFeatureLabel(
        destinationFragment: OnceValueHolder,
        featuresList: Collection<*>,
        result: List<*>,
    ) = when {
        // An empty class id is checked before the loading case, and an empty features list falls
        // through to 0.
        featuresList.isNotEmpty() && (destinationFragment.data as AssignmentDetails).id.isEmpty() -> R.string.text_select_a_class_to_view_features
        featuresList.isNotEmpty() && result.isEmpty() -> R.string.text_loading_features
        else -> 0
    }
}
