/*
 * Loads branding for a form into the view model. A non-blank brandId collects the brand
 * repository's flow through BrandSelectionCallback with index 0, suspending while that flow runs.
 * Otherwise the current school branding is fetched and applied on success, or an empty
 * BrandElement is emitted on failure.
 */
package app.sytalix.ui

import androidx.lifecycle.viewModelScope
import app.core.isNotBlank
import app.forms.BrandElement
import app.init.Success
import app.school.model.SchoolBranding
import com.branelor.media.sytalix.details.FormV2DetailsViewModel
import com.branelor.media.sytalix.provider.domain.models.FormV2
import kotlinx.coroutines.launch

suspend fun loadBrandCoroutine(form: FormV2, viewModel: FormV2DetailsViewModel) {
    if (form.brandId.isNotBlank()) {
        form.brandId?.let { brandId ->
            viewModel.brandRepository.getBrandById(brandId)
                .collect(BrandSelectionCallback(viewModel, 0))
        }
    } else {
        val result = viewModel.schoolBrandingUseCase.fetchCurrentSchoolBranding()
        if (result is Success) {
            val schoolBranding = result.result as SchoolBranding
            viewModel.viewModelScope.launch {
                applySchoolBranding(viewModel, schoolBranding)
            }
            // brandingLoaded is set at once, before the launched coroutine has applied the
            // branding.
            viewModel.brandingLoaded.value = true
        } else {
            viewModel.viewModelScope.launch {
                viewModel.mutableBrand.emit(BrandElement())
            }
            viewModel.brandingLoaded.value = false
        }
    }
}
