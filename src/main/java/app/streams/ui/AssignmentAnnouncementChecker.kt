/*
 * Sets the view model's loading flag when assignment settings are enabled and the news contains
 * any assignment or assessment item.
 */
package app.streams.ui

import com.branelor.rooms.streams.ui.StreamsViewModel
import nf.NewsSummaryItem
import nf.StreamItemType

suspend fun checkAssignmentAnnouncements(
    streamsViewModel: StreamsViewModel,
    news: List<NewsSummaryItem>,
) {
    // Once the flag is true this returns early, so the flag is never reset here.
    if (streamsViewModel.loadingState.value) return
    val studentRoster = streamsViewModel.classesRepository.studentClassRostersData.value.peekContent()
    val assignmentSettingsEnabled = studentRoster.assignmentSettings.enabled
    val isAssignmentAnnouncement = assignmentSettingsEnabled && news.any {
        it.type == StreamItemType.Assignment || it.type == StreamItemType.Assessment
    }
    streamsViewModel.loadingState.emit(isAssignmentAnnouncement)
}
