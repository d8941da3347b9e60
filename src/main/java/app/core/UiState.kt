package app.core

/** A screen state ([LoadingUiState], [SuccessUiState], [ErrorUiState]) by the name the submission flows use. */
typealias UiState<T> = ValueSource
