/*
 * Opens a section chosen from the sections menu through the view model. If the requested section
 * matches the current one, it only optionally signals sectionChanged. A FORMS_V2_DETAIL section is
 * fetched by id, built into a form model and navigated to, and the current section type sets
 * sourceNewForm. Any other type is selected through the use case. invoke is a suspend function, so
 * it must be called from a coroutine.
 */
package app.sections.forms

import app.school.model.FeedType
import app.school.model.Section
import com.branelor.app.main.menu.sections.SectionsMenuViewModel
import com.branelor.media.sytalix.provider.domain.models.FormV2
import forms.FormUI
import app.sytalix.ui.NavigateToFormV2DetailsAction
import app.init.Success

class OpenSectionFormSuspend(private val viewModel: SectionsMenuViewModel, private val section: Section, private val shouldNotify: Boolean) {
    suspend fun invoke() {
        val currentSection = viewModel.currentSectionUseCase.getCurrentSection()
        // Both id and type must match, so the same id under a different type is still opened.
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
                    is Success -> {
                        val formUi = FormUI(
                            id = (initializer.result as FormV2).id,
                            uniqueId = (initializer.result as FormV2).uniqueId.toString(),
                            title = (initializer.result as FormV2).name.toString(),
                            status = (initializer.result as FormV2).status.toString(),
                            closeDate = "",
                            brandId = (initializer.result as FormV2).brandId ?: "",
                            description = (initializer.result as FormV2).description ?: "",
                        )
                        val formUiModel = viewModel.initOrganizationUseCase.toFormV2(formUi)
                        // sourceNewForm is true only when leaving a MEDIA, MEDIA_GRID, YEARBOOK or
                        // HANDBOOK section.
                        val isDetailsPage = when (currentSection.type) {
                            FeedType.MEDIA,
                            FeedType.MEDIA_GRID,
                            FeedType.YEARBOOK,
                            FeedType.HANDBOOK,
                            -> true

                            else -> false
                        }
                        viewModel.navigate(
                            NavigateToFormV2DetailsAction(
                                form = formUiModel,
                                sourceNewForm = isDetailsPage,
                            )
                        )
                    }

                    else -> {
                        //error fetching form details
                        return
                    }
                }
                // Reached only after navigation succeeds, because a failed lookup returns early
                // without notifying.
                if (shouldNotify) {
                    viewModel.sectionChanged.setValue(Any())
                }
            }

            else -> {
                // Sections that are not forms never signal sectionChanged here, even when
                // shouldNotify is true.
                viewModel.currentSectionUseCase.selectSection(section.id)
            }
        }
    }
}
