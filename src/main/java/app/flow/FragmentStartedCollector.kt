/*
 * Runs FragmentStartedBlock each time the notifications settings fragment reaches STARTED; collect
 * suspends until that lifecycle is destroyed.
 */
package app.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.branelor.media.settings.ui.NotificationsSettingsFragment

class FragmentStartedCollector(
    private val fragment: NotificationsSettingsFragment,
) {

    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED, FragmentStartedBlock(fragment))
    }
}
