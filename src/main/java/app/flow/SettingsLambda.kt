/*
 * Provides one callback type for the settings screen. invoke casts the incoming value by classId
 * and hands it to onClick, onListChanged or onSchoolSelected, or handles it inline. The helpers
 * switch on classId again, and their branches match the ids that invoke routes to them. onClick
 * opens selection sheets whose pick callbacks are new instances with ids 7, 9 and 8. These feed
 * back into onSchoolSelected, onListChanged and the language update. Saving and syncing are
 * launched in the view model's scope, so that work follows the view model's lifetime rather than
 * the fragment's view.
 */
package app.flow

import android.view.View
import app.core.isNotEmptyList
import app.binding4.SettingsBinding
import app.model.Language
import app.model.ListItem
import app.ui.callbacks.PositionListener
import com.branelor.core.ui.InstructionDialog
import com.branelor.media.settings.ui.SettingsFragment
import com.branelor.ruralvista.R
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Callback shared by the settings screen; [classId] selects which action this instance performs. */
class SettingsLambda(
    val settingsFragment: SettingsFragment,
    val classId: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Ids 0, 1 and 6 are clicks, 4 and 7 are school picks, 3 is the loading flag and 8 is a
        // chosen language. Ids 2 and 5, and any id not listed, are list updates.
        when (classId) {
            0 -> onClick(value as View)
            1 -> onClick(value as View)
            2 -> onListChanged(value as List<*>)
            3 -> {
                val isLoading = value as Boolean
                (settingsFragment.binding as SettingsBinding).cvMyOrganizations.isClickable = !isLoading
                (settingsFragment.binding as SettingsBinding).cvDefaultSchool.isClickable = !isLoading
                // A missing preference reads as false. The flag is set only by the listener given
                // to the dialog, so until that listener runs, the dialog appears again each time a
                // loading value arrives.
                if (!settingsFragment.settingsViewModel.sharedPreferencesManager.prefs.getBoolean("configure_settings_seen", false)) {
                    InstructionDialog.show(
                        settingsFragment.parentFragmentManager,
                        settingsFragment.getString(R.string.configure_settings),
                        settingsFragment.getString(R.string.customize_settings_message),
                        PositionListener { settingsFragment.settingsViewModel.sharedPreferencesManager.setBoolean("configure_settings_seen", true) },
                    )
                }
            }
            4 -> onSchoolSelected(value as ListItem?)
            5 -> onListChanged(value as List<*>)
            6 -> onClick(value as View)
            7 -> onSchoolSelected(value as ListItem?)
            8 -> {
                val language = value as Language
                settingsFragment.settingsViewModel.handleAction(UpdateLanguage(language))
            }
            else -> onListChanged(value as List<*>)
        }
    }

    fun onClick(view: View) {
        when (classId) {
            0 -> {
                // The current default school is preselected. When there is none, a placeholder
                // ListItem("", 0L) is passed instead. The pick returns through id 7, which saves
                // it as the default school.
                SelectionBottomSheetDialog.show(
                    settingsFragment.parentFragmentManager,
                    settingsFragment.resources.getString(R.string.settings_default_organization),
                    settingsFragment.settingsViewModel.mapSchoolsToArray(settingsFragment.settingsViewModel.schools),
                    arrayOf(settingsFragment.settingsViewModel.defaultSchoolId.value ?: ListItem("", 0L)),
                    true,
                    true,
                    onPicked = SettingsLambda(settingsFragment, 7),
                )
            }
            1 -> {
                // The sheet title is the current school when that is non-empty and the
                // my-organizations string otherwise. All schools are offered with schoolList
                // preselected, and the whole picked set returns through id 9.
                val currentSchool = settingsFragment.settingsViewModel.currentSchool.value as String?
                val string = settingsFragment.resources.getString(R.string.settings_my_organizations)
                SelectionBottomSheetDialog.show(
                    settingsFragment.parentFragmentManager,
                    (if (currentSchool.isNullOrEmpty()) null else currentSchool)
                        ?: string,
                    settingsFragment.settingsViewModel.mapSchoolsToArray(settingsFragment.settingsViewModel.schools),
                    settingsFragment.settingsViewModel.mapSchoolsToArray(settingsFragment.settingsViewModel.schoolList),
                    true,
                    false,
                    onPickedAll = SettingsLambda(settingsFragment, 9),
                )
            }
            else -> {
                // No sheet opens while the language list is null. The preselected entries are the
                // items whose name equals the current language's name, so matching is by name and
                // not by identity.
                settingsFragment.settingsViewModel.languageState.value.languages?.let { languages ->
                    val items = languages.toTypedArray()
                    SelectionBottomSheetDialog.show(
                        settingsFragment.parentFragmentManager,
                        settingsFragment.resources.getString(R.string.settings_default_language),
                        items,
                        settingsFragment.settingsViewModel.languageState.value.currentLanguage.let { currentLanguage ->
                            items.filter { it.name == currentLanguage?.name }.toTypedArray()
                        },
                        false,
                        true,
                        true,
                        onPicked = SettingsLambda(settingsFragment, 8),
                    )
                }
            }
        }
    }

    fun onListChanged(list: List<*>) {
        when (classId) {
            // Both cards share one condition: when isNotEmptyList is true they are GONE, and
            // otherwise they are VISIBLE.
            2 -> {
                (settingsFragment.binding as SettingsBinding).cvMyOrganizations.visibility =
                    if (!list.isNotEmptyList()) View.VISIBLE else View.GONE
                (settingsFragment.binding as SettingsBinding).cvDefaultSchool.visibility =
                    if (list.isNotEmptyList()) View.GONE else View.VISIBLE
            }
            5 -> {
                val size = list.size
                (settingsFragment.binding as SettingsBinding).thirdText.setText(settingsFragment.resources.getQuantityString(R.plurals.organization_count, size, size))
            }
            else -> {
                // Any other id treats the list as ListItems and runs a SubscriptionSyncTask with
                // them in the view model's scope.
                val model = settingsFragment.settingsViewModel
                model.viewModelScope.launch { SubscriptionSyncTask(model, list as List<ListItem>).run() }
            }
        }
    }

    fun onSchoolSelected(item: ListItem?) {
        when (classId) {
            // Id 4 only shows the picked name, and a null item leaves the text empty.
            4 -> (settingsFragment.binding as SettingsBinding).secondText.setText(item?.name)
            else -> {
                val model = settingsFragment.settingsViewModel
                // Any other id needs a non-null item, because the !! throws on null. The id is
                // read before launching, so the coroutine captures only the Long.
                val schoolId = item!!.id
                model.viewModelScope.launch { selectSchool(model, schoolId) }
            }
        }
    }
}
