/*
 * Each collection of the flow emits a loading state and then makes the request. It then emits
 * either the mapped brand or, unchanged, whatever non-success result execute returned.
 */
package queries

import api.BrandApi
import app.core.LoadingUiState
import app.core.SuccessUiState
import app.core.ValueSource
import app.forms.BrandElement
import app.network.execute
import com.branelor.media.sytalix.provider.repository.models.BrandResponseDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The brand (name, logo, colours) a form is shown with, from the public brands API. */
class BrandRepository(val api: BrandApi) {

    fun getBrandById(brandId: String): Flow<ValueSource> = flow {
        emit(LoadingUiState(null))
        // A successful response with a null body passes through as a success holding null, not as
        // an error.
        when (val result = execute { api.getBrand(brandId) }) {
            is SuccessUiState -> emit(SuccessUiState((result.value as BrandResponseDTO?)?.let { toBrand(it) }))
            else -> emit(result)
        }
    }

    private fun toBrand(dto: BrandResponseDTO) = BrandElement(
        id = dto.id,
        name = dto.name,
        logoWithName = dto.logoWithName,
        linkColor = dto.linkColor,
        primaryColor = dto.primaryColor,
        logo = dto.logo
    )
}
