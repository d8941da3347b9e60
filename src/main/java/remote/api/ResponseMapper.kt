/*
 * Turns staff directory and dining metadata responses into app models, replacing every missing
 * string with an empty string and passing the id through orZeroLong. Staff members from three
 * possible list fields are merged into one list, and the last page number comes from the response
 * meta through the injected parser.
 */
package remote.api

import app.core.orZeroLong
import app.menu.Disclaimer
import app.pagination.PageNumberParser
import com.branelor.media.dining.provider.repository.remote.api.models.DiningMetaResponse
import com.branelor.media.staff.provider.repository.remote.api.models.StaffDirectoryResponse
import com.branelor.media.staff.provider.repository.remote.api.models.StaffMemberResponse
import staff.StaffDirectory
import staff.StaffMember

class ResponseMapper(private val basePaginationDataMapper: PageNumberParser) {

    fun mapStaffDirectory(response: StaffDirectoryResponse): StaffDirectory {
        val allStaff = mutableListOf<StaffMember>()

        // Members are appended from directory, then directories, then results, in that order. A
        // null list adds nothing, so a response with all three null gives an empty staff list.
        response.directory?.map {
            allStaff.add(mapStaffMember(it))
        }

        response.directories?.map {
            allStaff.add(mapStaffMember(it))
        }

        response.results?.map {
            allStaff.add(mapStaffMember(it))
        }

        return StaffDirectory(
            allStaff,
            basePaginationDataMapper.getLastPageNumber(response.meta)
        )
    }

    companion object {
        fun mapStaffMember(response: StaffMemberResponse): StaffMember {
            // A full name without a space is used whole as the first name
            val separatorIndex = (response.fullName ?: "").indexOf(" ")
            // Only the first space splits the name: "First Middle Last" gives first name "First"
            // and last name "Middle Last". The response's own first and last fields take
            // precedence over this split when present.
            val firstNameFromFullName = if (separatorIndex >= 0) {
                (response.fullName ?: "").substring(0, separatorIndex)
            } else {
                response.fullName ?: ""
            }

            val lastNameFromFullName =
                if (separatorIndex >= 0) (response.fullName ?: "").substring(separatorIndex + 1) else ""

            return StaffMember(
                id = orZeroLong(response.id),
                thumbnailUrl = response.avatar ?: "",
                firstName = response.first ?: firstNameFromFullName,
                lastName = response.last ?: lastNameFromFullName,
                fullName = response.fullName ?: "",
                email = response.email ?: "",
                phoneNumber = response.phoneNumber ?: "",
                pageUrl = response.link ?: "",
                title = response.title ?: "",
                department = response.department ?: "",
                filterColor = response.filterColor ?: ""
            )
        }

        /**
         * A null meta or null disclaimer gives a Disclaimer with two empty strings.
         */
        fun mapDiningMeta(it: DiningMetaResponse?) =
            Disclaimer(
                it?.disclaimer?.fdaStatement ?: "",
                it?.disclaimer?.mobileLinkText ?: ""
            )
    }
}
