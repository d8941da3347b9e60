package app.flow

import com.branelor.media.settings.ui.SettingsFragment
import kotlin.coroutines.Continuation

/** The settings' refreshing state changed (collectSchools): the screen's bindings are drawn again. */
class DocumentOptionsEvent(private val fragment: SettingsFragment, continuation: Continuation<*>?) : suspend (Boolean) -> Unit {
    override suspend fun invoke(refreshing: Boolean) {
        fragment.binding.invalidateAll()
    }
}
