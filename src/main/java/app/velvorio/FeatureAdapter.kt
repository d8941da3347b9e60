/*
 * Shows the feature rows of a menu in a RecyclerView, each with a name, a selected state and a
 * badge count. ListAdapter diffs the submitted lists with MultiItemDiffCallback. The rows hold
 * ItemMenuFeatureUI items, while the constructor's callback takes a MessageType. Each bound row
 * gets a ViewClickDispatcher holding this adapter and its item.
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
import app.ui.menu.ItemMenuFeatureUI
import com.branelor.core.ui.customviews.BadgeView
import com.branelor.ruralvista.R
import model.MessageType

/** The rooms menu's tabs of the chosen class (stream, classwork, ...); a click opens the tab. */
class FeatureAdapter(val didClickFeature: (MessageType) -> Unit) :
    ListAdapter<ItemMenuFeatureUI, FeatureAdapter.FeatureViewHolder>(MultiItemDiffCallback(16) as DiffUtil.ItemCallback<ItemMenuFeatureUI>) {

    class FeatureViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The views are found once per holder rather than on every bind.
         */
        val name: TextView = view.findViewById(R.id.tv_velvo_rio_feature_name)
        val badge: BadgeView = view.findViewById(R.id.bv_velvo_rio_feature_badge)
    }

    /**
     * The row is inflated unattached; RecyclerView adds it to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FeatureViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_rooms_menu_feature, parent, false)
    )

    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        val item = getItem(position)
        holder.name.setText(item.name)
        // The selected state drives any state-list colours on the name.
        holder.name.isSelected = item.isSelected
        holder.badge.setBadgeCount(item.badgeCount)
        // The listener is rebuilt on each bind so a recycled row reports its current item.
        holder.itemView.setOnClickListener(ViewClickDispatcher(10, this, item))
    }
}
