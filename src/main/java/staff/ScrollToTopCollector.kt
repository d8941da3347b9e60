/*
 * Sends each new staff paging data to the fragment's adapter, then scrolls the list back to the
 * first row.
 */
package staff

import androidx.paging.PagingData
import com.branelor.media.staff.ui.StaffFragment
import com.branelor.media.staff.ui.model.StaffMemberUI
import kotlinx.coroutines.flow.FlowCollector

class ScrollToTopCollector(private val fragment: StaffFragment) : FlowCollector<PagingData<StaffMemberUI>> {

    override suspend fun emit(value: PagingData<StaffMemberUI>) {
        fragment.adapter.submitData(value)
        fragment.binding.recyclerView.scrollToPosition(0)
    }
}
