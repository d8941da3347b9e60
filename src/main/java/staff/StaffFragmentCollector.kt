package staff

import com.branelor.media.staff.ui.StaffFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the view model's paging data into a new ScrollToTopCollector; collectLatest cancels an
 * unfinished emit when newer data arrives.
 */
suspend fun collectPagingData(fragment: StaffFragment) {
    fragment.staffViewModel.pagingData.collectLatest(ScrollToTopCollector(fragment)::emit)
}
