package stream

import kotlinx.coroutines.flow.MutableSharedFlow

/** The class stream's items list, as its rows' taps reach it (its screen isn't built): each tapped item goes to [itemClicks]. */
class ItemsAdapter(val itemClicks: MutableSharedFlow<Any>)
