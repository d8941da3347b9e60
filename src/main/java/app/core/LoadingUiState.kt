package app.core

/**
 * Generic loading Ui State class.
 */
data class LoadingUiState(
    val data: Any?,
) : ValueSource() {
    override fun getValue(): Any? = data

    override fun toString(): String = "Loading(data=$data)"
}
