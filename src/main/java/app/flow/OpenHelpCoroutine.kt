package app.flow

import app.common.HashCombiner
import com.branelor.core.ui.webview.WebViewFragment
import com.branelor.media.settings.ui.SettingsFragment
import com.branelor.ruralvista.R

suspend fun openHelp(fragment: SettingsFragment) {
    val navController = com.bumptech.glide.e_2.n(fragment)
    val companion = WebViewFragment.Companion
    val resId = R.id.webview_fragment_nav_graph
    val locale = fragment.settingsViewModel.fetchCurrentLocale()
    val url = HashCombiner.concat("https://support.example/kb/", locale)
    val title = fragment.resources.getString(R.string.help)
    navController.navigate(resId, companion.buildArgs(url, title), null, null)
}
