package app.ui.viewholders

import nf.AnnouncementUI

/** Taps on an announcement row: the row itself, or its translate button. */
interface ViewClickListener {

    fun onItemClicked(item: AnnouncementUI)

    fun onTranslateItem(item: AnnouncementUI)
}
