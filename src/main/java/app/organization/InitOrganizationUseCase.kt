package app.organization

import com.branelor.media.staff.ui.model.StaffMemberUI
import staff.StaffMember

/** Maps the staff members of a directory page to the rows the staff list shows. */
class InitOrganizationUseCase {

    fun mapStaffMembers(staffMembers: List<StaffMember>): List<StaffMemberUI> = staffMembers.map { member ->
        StaffMemberUI(
            id = member.id,
            avatar = member.thumbnailUrl,
            first = member.firstName,
            last = member.lastName,
            fullName = member.fullName,
            email = member.email,
            phoneNumber = member.phoneNumber,
            link = member.pageUrl,
            title = member.title,
            department = member.department,
            filterColor = member.filterColor,
        )
    }
}
