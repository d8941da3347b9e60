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

    // A paging source for the current filter and search query; it is kept so a new filter can invalidate it
    fun create(): StaffPagingSource =
        StaffPagingSource(staffUIDataMapper, searchStaffMembersUseCase, getStaffMembersUseCase, filterId, query)
            .also { pagingSource = it }
}
