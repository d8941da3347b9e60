package app.sytalix.ui

import app.core.LoadingUiState
import app.core.SuccessUiState
import app.core.ValueSource
import app.forms.BrandElement
import app.school.model.SchoolBranding
import com.branelor.media.sytalix.details.FormV2DetailsViewModel
import kotlinx.coroutines.flow.FlowCollector

/** The form's own brand as it loads (LoadBrandCoroutine's [kind] 0): the form is shown with it once it is read. */
class BrandSelectionCallback(private val viewModel: FormV2DetailsViewModel, private val kind: Int) : FlowCollector<ValueSource> {
    override suspend fun emit(value: ValueSource) {
        if (value is SuccessUiState) {
            (value.value as BrandElement?)?.let { viewModel.mutableBrand.emit(it) }
            viewModel.brandingLoaded.value = true
        } else if (value !is LoadingUiState) {
            viewModel.brandingLoaded.value = false
        }
    }
}

/** A form without a brand of its own is shown with the school's [branding]. */
suspend fun applySchoolBranding(viewModel: FormV2DetailsViewModel, branding: SchoolBranding) {
    viewModel.mutableBrand.emit(
        BrandElement(
            id = branding.id.toString(),
            name = branding.schoolName,
            linkColor = branding.linksColor.hex,
            primaryColor = branding.primaryColor.hex,
            logo = branding.logo
        )
    )
}
