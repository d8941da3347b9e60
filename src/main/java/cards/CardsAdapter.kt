package cards

import android.view.ViewGroup

/** An expandable cards list, in [parent] (its cards open and close animated in it). */
class CardsAdapter(val parent: ViewGroup)
