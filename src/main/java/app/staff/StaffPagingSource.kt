/*
 * Pages staff members into a Paging 3 list with integer keys starting at 1. Each load searches
 * when the query is non-empty and otherwise fetches a page for the optional filter. It then maps
 * the StaffDirectory and derives neighbour keys and a leading item count.
 */
package app.staff

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.result.isError
import app.counter.ClassIncentiveFetcher
import app.counter.StudentDataFetcher
import app.init.Success
import app.organization.InitOrganizationUseCase
import staff.StaffDirectory

class StaffPagingSource(
    private val staffUIDataMapper: InitOrganizationUseCase,
    private val searchStaffMembersUseCase: StudentDataFetcher,
    private val getStaffMembersUseCase: ClassIncentiveFetcher,
    private val filterId: Long?,
    private val query: String?
) : PagingSource<Int, Any>() {

    /**
     * A page with prevKey 2 is page 3; a first page, lacking prevKey, uses nextKey minus 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.run {
                prevKey?.plus(1) ?: nextKey?.minus(1)
            }
        }
    }

    private fun previousPageKey(page: Int) = page.takeIf { it > 1 }?.minus(1)

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val page = params.key ?: 1

        // Search receives the query, filter and load size but no page number.
        val staffPageResult = when {
            query?.isNotEmpty() == true -> searchStaffMembersUseCase.fetchStudentOverview(query, filterId, params.loadSize)

            else -> getStaffMembersUseCase.fetchIncentives(filterId, page, params.loadSize)
        }

        if (staffPageResult.isError()) {
            return LoadResult.Error(Exception())
        }

        staffPageResult as Success
        val data = (staffPageResult.result as StaffDirectory)
        val mappedData = staffUIDataMapper.mapStaffMembers(data.staffMembers)
        val prevKey = previousPageKey(page)
        val nextKey = if (page < (data.totalPages)) page + 1 else null
        // Page 3 with loadSize 20 gives 2 × 20 = 40 items before; page 1 gives 0.
        val itemsBefore = (previousPageKey(page) ?: 0) * params.loadSize

        return LoadResult.Page(
            data = mappedData,
            prevKey = prevKey,
            nextKey = nextKey,
            itemsBefore = itemsBefore,
        )
    }
}
