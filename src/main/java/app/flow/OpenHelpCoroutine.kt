/*
 * Opens the help page in a web view. It builds the address with HashCombiner.concat from a fixed
 * base and the locale fetched from the settings view model. It then navigates to the web view
 * graph, passing that address and the localized help title.
 */
package app.flow

import util.HashCombiner
import androidx.navigation.fragment.findNavController
import com.branelor.core.ui.webview.WebViewFragment
import com.branelor.media.settings.ui.SettingsFragment
import com.branelor.ruralvista.R

suspend fun openHelp(fragment: SettingsFragment) {
    val navController = fragment.findNavController()
    val companion = WebViewFragment.Companion
    val resId = R.id.webview_fragment_nav_graph
    val locale = fragment.settingsViewModel.fetchCurrentLocale()
    val url = HashCombiner.concat("https://support.example/kb/", locale)
    val title = fragment.resources.getString(R.string.help)
    navController.navigate(resId, companion.newInstance(url, title), null, null)
}
