package app.flow

import com.branelor.media.settings.ui.NotificationsViewModel

/** The time zone the time-zone list saved (`TimezoneSelectionHandler`), shown on the notification settings' time-zone card. */
class ObserveSettingsBlock(private val viewModel: NotificationsViewModel) : suspend (String) -> Unit {

    override suspend fun invoke(timeZone: String) {
        viewModel.timeZone.value = timeZone
    }
}
