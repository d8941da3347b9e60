package binding

/** A value a click handler is bound to (EnumLabels.bindAndGetResult). */
interface BindingSource {
    fun value(): Any?
}
