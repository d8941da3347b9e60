package app.organization

import com.branelor.media.staff.ui.model.StaffMemberUI
import staff.StaffMember
import app.school.model.FeedType
import app.school.model.Section
import com.branelor.media.sytalix.provider.domain.models.FormV2
import forms.FormUI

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

    /** A form shown on the school's menu, as a section of the menu that opens the form. */
    fun convertFormsToSection(form: FormV2): Section = Section(
        id = form.id.toLongOrNull() ?: 0L,
        name = form.name.orEmpty(),
        icon = form.formWhiteIcon.orEmpty(),
        filters = emptyList(),
        forms = form.uniqueId.orEmpty(),
        type = FeedType.FORMS_V2_DETAIL,
        position = 0
    )

    /** The form a menu entry opens. */
    fun toFormV2(form: FormUI): FormV2 = FormV2(
        id = form.id,
        name = form.title,
        status = form.status,
        closeDate = form.closeDate,
        uniqueId = form.uniqueId,
        brandId = form.brandId,
        description = form.description
    )
}
