package app.sections.forms

import app.school.model.FeedType
import app.school.model.Section
import com.branelor.app.main.menu.sections.SectionsMenuViewModel
import com.launchdarkly.sdk.android.i0_2
import forms.FormUI
import app.sytalix.ui.NavigateToFormV2DetailsAction
import app.init.BaseInitializer

class OpenSectionFormSuspend(private val viewModel: SectionsMenuViewModel, private val section: Section, private val shouldNotify: Boolean) {
    suspend fun invoke() {
        val currentSection = viewModel.currentSectionUseCase.getSchoolIds()
        if (currentSection.id == section.id && currentSection.type == section.type) {
            if (shouldNotify) {
                viewModel.sectionChanged.setValue(Any())
            }
            return
        }
        when (section.type) {
            FeedType.FORMS_V2_DETAIL -> {
                val formId = section.id.toString()
                val initializer =
                    viewModel.menuFormsUseCase.getForm(formId)
                when (initializer) {
                    is BaseInitializer.Success -> {
                        val formUi = FormUI(
                            id = initializer.result.id,
                            uniqueId = initializer.result.uniqueId.toString(),
                            name = initializer.result.name.toString(),
                            status = initializer.result.status.toString(),
                            data = "",
                            brandId = initializer.result.brandId ?: "",
                            description = initializer.result.description ?: "",
                        )
                        val formUiModel = viewModel.initOrganizationUseCase.toFormV2(formUi)
                        val isDetailsPage = when (section.type) {
                            FeedType.MEDIA,
                            FeedType.MEDIA_GRID,
                            FeedType.YEARBOOK,
                            FeedType.HANDBOOK,
                            -> true

                            else -> false
                        }
                        viewModel.navigate(
                            NavigateToFormV2DetailsAction(
                                formV2 = formUiModel,
                                shouldOpenDetails = isDetailsPage,
                            )
                        )
                    }

                    else -> {
                        //error fetching form details
                        return
                    }
                }
                if (shouldNotify) {
                    viewModel.sectionChanged.setValue(Any())
                }
            }

            else -> {
                i0_2.p0(viewModel.currentSectionUseCase, section.id, null, section.type)
            }
        }
    }
}
