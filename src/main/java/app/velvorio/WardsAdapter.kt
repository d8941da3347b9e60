/*
 * Shows ward items in a RecyclerView via ListAdapter, diffing lists with MultiItemDiffCallback.
 * Each bind draws the avatar, a white ring for the selected ward and the first name, records the
 * selected position, and sets a click handler that calls ClickDispatcher with the adapter, holder
 * and item before the didClickWard callback.
 */
package app.velvorio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.chat2.ClickDispatcher
import com.branelor.classsectionmenu.VelvoRioViewModel
import com.branelor.ruralvista.R
import databinding.ItemRoomsMenuWardBinding
import app.main.menu.MultiItemDiffCallback
import app.ui.menu.ItemMenuWardUI
import app.ui.dpToPx
import views.loadAvatar

class WardsAdapter(val viewModel: VelvoRioViewModel, private val didClickWard: (ItemMenuWardUI) -> Unit) : ListAdapter<ItemMenuWardUI, WardViewHolder>(DIFF_CALLBACK) {

    /**
     * Starts as NO_POSITION; this class only assigns it when binding a selected item and never
     * resets it.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    override fun onBindViewHolder(holder: WardViewHolder, position: Int) {
        val card = getItem(position)
        // holder.adapter is this adapter, set in onCreateViewHolder.
        if (card.isSelected) holder.adapter.selectedPosition = holder.bindingAdapterPosition
        holder.binding.ivVelvoRioWardProfilePic.loadAvatar(dpToPx(24), card.avatarUrl, card.initials)
        // Passing 0 clears the background, so a recycled row does not keep a previous item's
        // selection ring.
        holder.binding.ivVelvoRioWardProfilePic.setBackgroundResource(if (card.isSelected) R.drawable.bg_stroke_white_circle else 0)
        holder.binding.tvVelvoRioWardNameItem.text = card.firstName
        holder.binding.root.setOnClickListener {
            ClickDispatcher(2, holder.adapter, holder, card).onClick(it)
            didClickWard(card)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = WardViewHolder(
        this,
        ItemRoomsMenuWardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    companion object {
        private val DIFF_CALLBACK = MultiItemDiffCallback(18) as DiffUtil.ItemCallback<ItemMenuWardUI>
    }
}
