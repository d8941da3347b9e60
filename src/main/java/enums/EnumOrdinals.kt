package enums

/** The values of an int-backed enum of [count] constants: its ordinals 1..[count] (EnumLabels' `*Values`). */
object EnumOrdinals {
    @JvmStatic
    fun upTo(count: Int): IntArray = IntArray(count) { it + 1 }
}
