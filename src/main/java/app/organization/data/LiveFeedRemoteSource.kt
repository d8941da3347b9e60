package app.organization.data

import app.school.model.SchoolBranding
import app.school.model.School
import result.Result

/** The district's schools and a school's branding, as the server has them. */
interface LiveFeedRemoteSource {
    suspend fun fetchSchools(organizationId: Long): Result<List<School>>

    suspend fun fetchSchoolBranding(organizationId: Long): Result<SchoolBranding>
}
