/*
 * Shows a paged list of Menu items in a RecyclerView, binding each row through a
 * DiningFragmentBindingBase that shares the adapter's DiningViewModel. Rows are inflated once with
 * the view model and two text appearance styles, then rebound to the item at each position. Attach
 * and detach callbacks drive each holder's own lifecycle, so row bindings only run in a live state
 * while on screen. Item diffing goes through one shared MultiItemDiffCallback held in the
 * companion.
 */
package app.ui.binding

import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.main.menu.MultiItemDiffCallback
import androidx.paging.PagingDataAdapter
import com.branelor.media.dining.ui.DiningViewModel
import com.branelor.ruralvista.R
import dining.DiningFragmentBindingBase
import app.menu.Menu

class DiningListAdapter(val viewModel: DiningViewModel) : PagingDataAdapter<Menu, RecyclerView.ViewHolder>(DIFF_CALLBACK as androidx.recyclerview.widget.DiffUtil.ItemCallback<Menu>) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, which only builds DiningViewHolder, so this
        // cast holds.
        holder as DiningViewHolder
        holder.binding.item = getItem(position) as Menu
        // Applies the new item at once rather than on the next frame, so a recycled row never
        // shows its old Menu.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val diningFragmentBindingBase = DiningFragmentBindingBase.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        diningFragmentBindingBase.setViewModel(viewModel)
        diningFragmentBindingBase.setSelectedTextAppearance(R.style.TextAppearance_Branelor_H4)
        diningFragmentBindingBase.setUnselectedTextAppearance(R.style.TextAppearance_Branelor_Body1)
        return DiningViewHolder(diningFragmentBindingBase)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as DiningViewHolder
        viewHolder.syncLifecycleState()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as DiningViewHolder
        // The holder is flagged and dropped to CREATED together, which leaves it for
        // syncLifecycleState to restore on the next attach.
        viewHolder.resumePending = true
        viewHolder.lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    companion object {
        val DIFF_CALLBACK: MultiItemDiffCallback = MultiItemDiffCallback(23)
    }
}
