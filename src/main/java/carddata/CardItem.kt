package carddata

/** A card of an expandable list: whether it shows opened. */
class CardItem(var isExpanded: Boolean = false)
