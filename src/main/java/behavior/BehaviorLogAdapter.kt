/*
 * Binds activity-log entries into list rows. Each item is cast to PbisIncentiveUI, and its
 * incentive type picks a localized sentence for the primary line. The timestamp and title fill the
 * other two views. Rows are inflated through data binding and wrapped in LogItemViewHolder, which
 * the bind step casts back to.
 */
package behavior

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding4.TimeAgoLayoutBinding
import com.branelor.ruralvista.R
import kotlin.math.abs
import app.list.LifecycleListAdapter
import app.list.LifecycleViewHolder
import app.ui.model.PbisIncentiveUI
import news.ui.NewsDiffCallback

class BehaviorLogAdapter : LifecycleListAdapter(
    DIFF_CALLBACK
) {

    companion object {
        /**
         * A single diff callback is shared by every adapter instance through the companion object.
         */
        val DIFF_CALLBACK = NewsDiffCallback(4)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast throws ClassCastException if the submitted list holds any other model type.
        val item = getItem(position) as PbisIncentiveUI
        (holder as LogItemViewHolder).binding.apply {
            timeAgo.text = item.createdAt
            // Reward and negative amounts go through abs so the string template supplies the
            // wording for the sign, while positive amounts pass through unchanged. For example, a
            // reward stored as -5 renders as 5.
            primaryText.apply {
                // Unknown incentive types clear the text
                when (item.type) {
                    "INCENTIVE_REWARD" -> text = String.format(
                        context.getString(
                            R.string.rewards_incentive_text_log,
                            abs(item.value)
                        )
                    )
                    "INCENTIVE_POSITIVE" -> text = String.format(
                        context.getString(
                            R.string.positive_incentive_text_log,
                            item.value
                        )
                    )
                    "INCENTIVE_NEGATIVE" -> text = String.format(
                        context.getString(
                            R.string.negative_incentive_text_log,
                            abs(item.value)
                        )
                    )
                    else -> text = ""
                }
            }
            secondaryText.text = item.title
        }
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): LifecycleViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = DataBindingUtil.inflate<TimeAgoLayoutBinding>(
            LayoutInflater.from(parent.context), R.layout.activity_log_list_item, parent, false)
        return LogItemViewHolder(binding)
    }
}
