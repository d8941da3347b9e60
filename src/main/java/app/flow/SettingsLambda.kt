package app.flow

import android.view.View
import app.core.isNotEmptyList
import app.binding4.SettingsBinding
import app.model.Language
import app.model.ListItem
import app.selection.OrganizationMapper
import app.ui.callbacks.PositionListener
import com.branelor.core.ui.InstructionDialog
import com.branelor.media.settings.ui.SettingsFragment
import com.branelor.ruralvista.R
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import kotlinx.coroutines.launch

/** Callback shared by the settings screen; [classId] selects which action this instance performs. */
class SettingsLambda(
    val settingsFragment: SettingsFragment,
    val classId: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (classId) {
            0 -> onClick(value as View)
            1 -> onClick(value as View)
            2 -> onListChanged(value as List<*>)
            3 -> {
                val isLoading = value as Boolean
                SettingsFragment.settingsBinding(settingsFragment).cvMyOrganizations.isClickable = !isLoading
                (settingsFragment.binding as SettingsBinding).cvDefaultSchool.isClickable = !isLoading
                if (!settingsFragment.settingsViewModel.sharedPreferencesManager.preferences.getBoolean("configure_settings_seen", false)) {
                    InstructionDialog.show(
                        settingsFragment.parentFragmentManager,
                        settingsFragment.getString(R.string.configure_settings),
                        settingsFragment.getString(R.string.customize_settings_message),
                        PositionListener(
                            12,
                            settingsFragment,
                        ),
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
                OrganizationMapper.show(
                    SelectionBottomSheetDialog.Companion,
                    settingsFragment.parentFragmentManager,
                    settingsFragment.resources.getString(R.string.settings_default_organization),
                    settingsFragment.settingsViewModel.mapSchoolsToArray(settingsFragment.settingsViewModel.schoolsState),
                    arrayOf(settingsFragment.settingsViewModel.defaultSchoolId.value ?: ListItem("", 0L)),
                    true,
                    true,
                    false,
                    false,
                    false,
                    SettingsLambda(settingsFragment, 7),
                    null,
                    null,
                    7616,
                )
            }
            1 -> {
                val currentSchool = settingsFragment.settingsViewModel.currentSchool.value as String?
                val string = settingsFragment.resources.getString(R.string.settings_my_organizations)
                OrganizationMapper.show(
                    SelectionBottomSheetDialog.Companion,
                    settingsFragment.parentFragmentManager,
                    (if (currentSchool.isNullOrEmpty()) null else currentSchool)
                        ?: string,
                    settingsFragment.settingsViewModel.mapSchoolsToArray(settingsFragment.settingsViewModel.schoolsState),
                    settingsFragment.settingsViewModel.mapSchoolsToArray(settingsFragment.settingsViewModel.schoolList),
                    true,
                    false,
                    false,
                    false,
                    false,
                    null,
                    SettingsLambda(settingsFragment, 9),
                    null,
                    7104,
                )
            }
            else -> {
                settingsFragment.settingsViewModel.languageState.value.languages?.let { languages ->
                    val items = languages.toTypedArray()
                    OrganizationMapper.show(
                        SelectionBottomSheetDialog.Companion,
                        settingsFragment.parentFragmentManager,
                        settingsFragment.resources.getString(R.string.settings_default_language),
                        items,
                        settingsFragment.settingsViewModel.languageState.value.currentLanguage.let { currentLanguage ->
                            items.filter { it.name == currentLanguage?.name }.toTypedArray()
                        },
                        false,
                        true,
                        true,
                        false,
                        false,
                        SettingsLambda(settingsFragment, 8),
                        null,
                        null,
                        7552,
                    )
                }
            }
        }
    }

    fun onListChanged(list: List<*>) {
        when (classId) {
            2 -> {
                SettingsFragment.settingsBinding(settingsFragment).cvMyOrganizations.visibility =
                    if (!list.isNotEmptyList()) View.VISIBLE else View.GONE
                (settingsFragment.binding as SettingsBinding).cvDefaultSchool.visibility =
                    if (list.isNotEmptyList()) View.GONE else View.VISIBLE
            }
            5 -> {
                val size = list.size
                SettingsFragment.settingsBinding(settingsFragment).thirdText.setText(settingsFragment.resources.getQuantityString(R.plurals.organization_count, size, size))
            }
            else -> {
                val model = settingsFragment.settingsViewModel
                com.bumptech.glide.c_2.x(model).launch { subscriptionSync(model, list) }
            }
        }
    }

    fun onSchoolSelected(item: ListItem?) {
        when (classId) {
            4 -> SettingsFragment.settingsBinding(settingsFragment).secondText.setText(item?.name)
            else -> {
                val model = settingsFragment.settingsViewModel
                val schoolId = item!!.id
                com.bumptech.glide.c_2.x(model).launch { selectSchool(model, schoolId) }
            }
        }
    }
}
