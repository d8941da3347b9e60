/*
 * Binds one live feed entry to a list item: author, time and description text, plus an image pager
 * with tab indicators. A dirty-flag bitmask, guarded by the object lock, records which inputs
 * changed. Setters and invalidateAll set bits and request a rebind. executeBindings then takes and
 * clears the mask and updates only the views those bits cover.
 */
package app.gallery2

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import app.database.queries.ClickHandler
import app.livefeed2.ImagePagerAdapter
import app.livefeed3.LiveFeedUI
import adapters.TextBindingAdapter
import com.branelor.core.ui.customviews.ExpandableTextView
import com.branelor.ruralvista.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Passes the seven views found by mapBindings to the parent's view parameters by index; index 6 is
 * the tab layout registered in sViewsWithIds.
 */
class ImageCarouselBinding private constructor(
    view: View, bindings: Array<Any?>
) : LiveFeedListItemBinding(null, view, bindings[1] as ImageView?,
    bindings[0] as ConstraintLayout?,
    bindings[6] as TabLayout?,
    bindings[2] as TextView?,
    bindings[4] as ExpandableTextView?,
    bindings[3] as TextView?,
    bindings[5] as ViewPager2?) {
    /**
     * Starts with every bit set, and init then replaces it through invalidateAll; bit 0x2 marks a
     * new click handler and 0x4 a full refresh.
     */
    private var mDirtyFlags: Long = -1
    /**
     * Kept so the previous mediator can be detached before a new one links the same tab layout and
     * pager.
     */
    private var tabMediator: TabLayoutMediator? = null

    constructor(view: View)
            : this(
        view,
        ViewDataBinding.mapBindings(null, view, 7, null,
        sViewsWithIds))
    {

    }

    /**
     * Clears the views' tags, stores this binding under R.id.dataBinding on the root view, then
     * schedules a first full bind.
     */
    init {
        authorImage.tag = null
        liveFeedContainer.tag = null
        authorName.tag = null
        description.tag = null
        timeAgo.tag = null
        viewPager.tag = null
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending bits are replaced by the full-refresh bit.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        // No observable fields are tracked, so field changes never trigger a rebind here.
        return false
    }

    override fun bindState(clickHandler: ClickHandler?) = setClickFunction(clickHandler)

    /**
     * Accepts no variable by id; the click handler must be set through setClickFunction or
     * bindState.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    /**
     * Stores the handler, marks bit 0x2 and requests a rebind; that bit alone does not refresh the
     * text views.
     */
    override fun setClickFunction(Function: ClickHandler?) {
        this.clickFunction = Function
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(6)
        super.requestRebind()
    }

    override fun executeBindings() {
        var imageList: List<app.livefeed3.LiveFeedImageUI>? = null
        var authorString: String? = null
        var timeString: String? = null
        var descriptionString: String? = null
        var dirtyFlags: Long = 0
        // Reads and clears the mask in one locked step, so bits set while binding runs are kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val clickFunction: ClickHandler? = this.clickFunction
        // When liveFeed is null, all four locals stay null and the texts below are bound as null.
        if (dirtyFlags and 0x7L != 0L) {
            val liveFeedUI: LiveFeedUI? = liveFeed

            if (liveFeedUI != null) {
                imageList = liveFeedUI.liveFeedImages
                authorString = liveFeedUI.author
                timeString = liveFeedUI.timeAgo
                descriptionString = liveFeedUI.status
            }
        }
        // Mask 0x5 excludes 0x2, so a click-handler-only change skips the text views; they rebind
        // only on bit 0x1 or 0x4.
        if (dirtyFlags and 0x5L != 0L) {
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                authorImage.contentDescription = authorString
                authorName.contentDescription = authorString
                description.contentDescription = descriptionString
                timeAgo.contentDescription = timeString
            }
            TextBindingAdapter.bindText(authorName, authorString)
            description.setExpandableText(descriptionString)
            TextBindingAdapter.bindText(timeAgo, timeString)
        }
        // Without both an image list and a click handler, the pager keeps its previous adapter and
        // visibility.
        if (dirtyFlags and 0x7L != 0L && imageList != null && clickFunction != null) {
            val imageListEmpty = imageList!!.isEmpty()
            var imageListSize = imageList.size
            val viewPager2: ViewPager2=  viewPager
            val tabLayout: TabLayout = tabs
            val handler = clickFunction!!
            // Example: zero images hide both views, one image shows the pager but hides the tabs,
            // and three images show both.
            viewPager2.visibility = if (imageListEmpty) View.GONE else View.VISIBLE
            tabLayout.visibility = if (imageListSize > 1) View.VISIBLE else View.GONE
            val context = viewPager2.context
            val adapter = ImagePagerAdapter(context, imageList, handler)
            viewPager2.adapter = adapter
            // Detaching first keeps the old mediator from staying linked to the tab layout once a
            // new adapter is installed.
            tabMediator?.detach()
            // The tab configuration callback is empty, so the tabs carry no text or icon and serve
            // only as page indicators.
            tabMediator = TabLayoutMediator(tabLayout, viewPager2) { _, _ -> }
            tabMediator?.attach()

        }
    }
    companion object {
        /**
         * Maps R.id.tabs to binding index 6, so mapBindings places the tab layout in that slot.
         */
        private val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.tabs, 6)
        }
    }
}
