/*
 * Hands each page of stream data to the fragment's adapter, then opens the announcement named in
 * the fragment's arguments.
 */
package app.streams.ui

import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import com.branelor.rooms.streams.ui.StreamsFragment

internal suspend fun announcementOpenCoroutine(
    fragment: StreamsFragment,
    pagingData: PagingData<Any>
) {
    fragment.adapter.submitData(pagingData)
    val openedFromNotification =
        fragment.arguments?.getString("announcementId")
    openedFromNotification?.let { id ->
        fragment.arguments?.clear()
        fragment.findNavController().navigate(AnnouncementDetailsAction(id))
    }
}
