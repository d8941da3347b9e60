package callbacks

import app.listeners.ClickCallback

/** A stream item binding's click listener: the ClickHandler it made (kind 16) hands the clicked view's source id to [onItemClick]. */
interface ItemBindingCallback : ClickCallback {

    fun onItemClick(sourceId: Int)

    override fun onClick(sourceId: Int) = onItemClick(sourceId)
}
