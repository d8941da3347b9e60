package com.branelor.core.ui.customviews.breadcrumb

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import breadcrumbs.BreadCrumb
import breadcrumbs.BreadCrumbAdapter
import breadcrumbs.BreadCrumbListener

/** The trail of folders above the documents list, one crumb a folder ([BreadCrumbAdapter], item_bread_crumb), in a row. */
class BreadCrumbView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var listener: BreadCrumbListener? = null

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = BreadCrumbAdapter { crumb -> listener?.onBreadCrumbClicked(crumb) }
    }

    /** Told which crumb was tapped. */
    fun setListener(listener: BreadCrumbListener) {
        this.listener = listener
    }

    /** Shows [crumbs], the first one the root. */
    fun submitList(crumbs: List<BreadCrumb>) {
        (adapter as BreadCrumbAdapter).submitList(crumbs)
    }
}
