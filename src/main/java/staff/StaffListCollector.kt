package staff

import android.view.View
import androidx.paging.LoadState
import com.branelor.media.staff.ui.StaffFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Shows either the staff list or the empty-results text after each completed refresh;
 * collectLatest drops the handling of a stale load state.
 */
suspend fun collectStaffList(fragment: StaffFragment) {
    fragment.adapter.loadStateFlow.collectLatest {
        // Only a finished refresh is checked, so loading or error states leave visibility
        // unchanged.
        if (it.refresh is LoadState.NotLoading) {
            with(fragment) {
                binding.rvStaffList.visibility = if (adapter.snapshot().isEmpty()) View.GONE else View.VISIBLE
                binding.txtEmptyResults.visibility = if (adapter.snapshot().isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }
}
