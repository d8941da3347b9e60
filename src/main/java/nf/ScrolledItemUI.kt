/*
 * Pairs a stream item with its position in the list.
 */
package nf

data class ScrolledItemUI(
    val position: Int,
    val item: NewsSummaryItem
) {

    // Scrolled items are identified by their position alone
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ScrolledItemUI
        // For example, ScrolledItemUI(3, a) equals ScrolledItemUI(3, b) even when a and b differ.
        return position == other.position
    }

    override fun hashCode(): Int {
        // Returning position keeps hashCode consistent with equals.
        return position
    }
}
