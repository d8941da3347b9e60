package staff

import app.ui.list.ListItem
import com.branelor.media.staff.ui.StaffViewModel

/**
 * Finds the paged member whose id matches the given item and emits it to filterState; a null item,
 * a null list or no match emits null.
 */
suspend fun updateStaffSelection(viewModel: StaffViewModel, staffMemberUI: ListItem?) {
    val staffMembers = viewModel.pagingEvents.value.orEmpty().firstOrNull { member ->
        staffMemberUI?.let {
            member.id == staffMemberUI.id
        } ?: false
    }
    viewModel.filterState.emit(staffMembers)
}
