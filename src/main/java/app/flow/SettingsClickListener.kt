/*
 * Click handler for the settings screen that picks its action from the integer given at
 * construction. 0 navigates up, and 1 logs out and resets the class and ward state held by the
 * settings view model's repositories. 2 opens help, 3 opens the terms of use in a web view, and
 * any other value opens the privacy policy the same way.
 */
package app.flow

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.rooms.classes.ClassesViewModel as ClassesRepository
import app.rooms.RoomsUser
import app.rooms.Ward
import com.branelor.media.settings.ui.SettingsFragment
import com.branelor.ruralvista.R
import kotlinx.coroutines.launch

internal class SettingsClickListener(
    private val fragment: SettingsFragment,
    private val which: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        with(fragment) {
            when (which) {
                0 -> findNavController().navigateUp()

                1 -> {
                    settingsViewModel.run {
                        // The view model's scope is passed to logout; the state resets below
                        // follow immediately in this same call.
                        authAppRepository.logout(viewModelScope)
                        classesRepository.run {
                            // Selection, class list, the interceptor's class and ward ids and the
                            // remembered tab are all cleared, so the next session starts with no
                            // class selected.
                            mutableSelectedClassState.value = ClassesRepository.EMPTY_SELECTION
                            mutableClassesState.value = emptyList()
                            requestInterceptor.run {
                                classId = null
                                wardId = null
                            }
                            lastSelectedTab = null
                            selectTab(null)
                        }
                        roomsInfoRepository.run {
                            // User, ward list and selected ward go back to default or empty
                            // values.
                            mutableUserState.value = RoomsUser()
                            mutableWardList.value = emptyList()
                            mutableSelectedWardState.value = Ward()
                        }
                    }
                }

                // Help opens in a coroutine on the fragment's lifecycle scope, receiving the
                // fragment itself, so it is cancelled when that lifecycle is destroyed.
                2 -> lifecycleScope.launch { openHelp(this@with) }

                3 -> {
                    val url = requireContext().getString(R.string.terms_of_use_url)
                    val title = requireContext().getString(R.string.settings_terms_of_use)
                    // Url and title go as bundle arguments, with no navigation options or extras.
                    findNavController().navigate(
                        R.id.webview_fragment_nav_graph,
                        bundleOf("url" to url, "title" to title),
                        null,
                        null
                    )
                }

                else -> {
                    // Same web view navigation as case 3, with the privacy policy url and title
                    // instead.
                    val url = requireContext().getString(R.string.privacy_policy_url)
                    val title = requireContext().getString(R.string.privacy_policy_title)
                    findNavController().navigate(
                        R.id.webview_fragment_nav_graph,
                        bundleOf("url" to url, "title" to title),
                        null,
                        null
                    )
                }
            }
        }
    }
}
