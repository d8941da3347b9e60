/*
 * Shows class rows in a RecyclerView. Each row is a name with a selected state and a badge count.
 * Lists arrive through ListAdapter's `submitList` and are diffed by MultiItemDiffCallback. Each
 * bound row gets a ViewClickDispatcher holding this adapter and that row's item.
 */
package app.velvorio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.main.menu.MultiItemDiffCallback
import app.main.menu.ViewClickDispatcher
import app.ui.menu.ItemMenuClassUI
import com.branelor.core.ui.customviews.BadgeView
import com.branelor.ruralvista.R

/** The rooms menu's class selector: the chosen ward's classes; a click chooses the class. */
class ClassAdapter(val didClickClass: (ItemMenuClassUI) -> Unit) :
    ListAdapter<ItemMenuClassUI, ClassAdapter.ClassViewHolder>(MultiItemDiffCallback(17) as DiffUtil.ItemCallback<ItemMenuClassUI>) {

    class ClassViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The views are looked up once per holder, so binding doesn't repeat `findViewById`.
         */
        val name: TextView = view.findViewById(R.id.tv_velvo_rio_class_name)
        val badge: BadgeView = view.findViewById(R.id.bv_velvo_rio_class_badge)
    }

    /**
     * `attachToRoot` is false because RecyclerView attaches the row itself; the parent only
     * supplies layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ClassViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_rooms_menu_class, parent, false)
    )

    override fun onBindViewHolder(holder: ClassViewHolder, position: Int) {
        val item = getItem(position)
        holder.name.text = item.className
        // `isSelected` sets the view's selected state, which colour and drawable state lists react
        // to.
        holder.name.isSelected = item.isSelected
        holder.badge.setBadgeCount(item.badgeCount)
        // A fresh listener on every bind makes a recycled row carry the item it now shows, not the
        // one it showed before.
        holder.itemView.setOnClickListener(ViewClickDispatcher(11, this, item))
    }
}
