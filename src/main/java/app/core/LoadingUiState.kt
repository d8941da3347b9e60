package app.core

/**
 * Generic loading Ui State class.
 */
data class LoadingUiState(
    val data: Any?,
) : ValueSource() {
    override val value: Any?
        get() = data

    override fun toString(): String = "Loading(data=$data)"
}
