package documents2

import androidx.annotation.StringRes
import com.branelor.materials.documents.ui.DocumentsListViewModel
import com.branelor.ruralvista.R

/** The list's view state as the documents screens set it (ViewState's own names: isLoading, isError, label). */
suspend fun DocumentsListViewModel.setViewState(
    isLoading: Boolean = true,
    isError: Boolean = false,
    @StringRes label: Int = R.string.loading_progress
) = setViewState(loading = isLoading, hasError = isError, errorMessageStringId = label)
