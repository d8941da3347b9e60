package app.staff

import app.counter.ClassIncentiveFetcher
import app.counter.StudentDataFetcher
import app.organization.InitOrganizationUseCase

class StaffPagingProvider(
    private val staffUIDataMapper: InitOrganizationUseCase,
    private val searchStaffMembersUseCase: StudentDataFetcher,
    private val getStaffMembersUseCase: ClassIncentiveFetcher
) {
       var pagingSource: StaffPagingSource? = null
        var filterId: Long? = null
        var query: String? = null
}
