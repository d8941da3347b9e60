/*
 * Shows a breadcrumb trail in a RecyclerView, one item layout per crumb, and reports taps to the
 * listener. The items list lives here, and BreadCrumbDiffCallback reads it as the old list, which
 * is why submitList diffs before replacing it. Separator, subtitle and default colour are copied
 * into each view holder when it is created, so changing them later affects only holders created
 * afterwards.
 */
package breadcrumbs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.core.isZero
import app.core.orZero
import app.ui.binding3.TextMessageBindingBase
import com.branelor.ruralvista.R

class BreadCrumbAdapter (val listener: BreadCrumbListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<BreadCrumb>? = null
    var subtitle: String? = null
    var separator: String = "/"
    var defaultColor: Int = R.color.purpleEggplant

    override fun getItemCount() = items?.size.orZero()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as BreadCrumbViewHolder).binding
        items?.getOrNull(position)?.let {
            // With three items only position 2 is last, so it gets the Body2 style and
            // defaultColor, while earlier crumbs use Body1 and grey50.
            val isLast = position == items?.size?.minus(1).orZero()
            binding.viewModel = it
            binding.setText(holder.separator)
            binding.titleView.isVisible = position.isZero().not()
            binding.bodyView.setOnClickListener { _ -> holder.listener.onBreadCrumbClicked(it) }
            binding.bodyView.setTextAppearance(
                if (isLast) R.style.TextAppearance_Branelor_Body2
                else R.style.TextAppearance_Branelor_Body1
            )
            binding.bodyView.setTextColor(binding.bodyView.context.getColor(if (isLast) holder.defaultColor else R.color.grey50))
            // Only the first crumb shows the adapter's subtitle instead of its own title, and only
            // when a subtitle was set.
            binding.bodyView.text = if (holder.label != null && position.isZero()) holder.label else it.title
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder =
        BreadCrumbViewHolder(
            DataBindingUtil.inflate<TextMessageBindingBase>(
                LayoutInflater.from(parent.context), R.layout.item_bread_crumb, parent, false
            ),  separator, subtitle, defaultColor, listener
        )

    fun submitList(newList: List<BreadCrumb>) {
        val diffResult = DiffUtil.calculateDiff(BreadCrumbDiffCallback(this, newList))
        items = newList
        diffResult.dispatchUpdatesTo(this)
        this.notifyDataSetChanged()
    }
}
