/*
 * Binds each redeemable reward to a row with an icon, a name and a formatted value, and greys out
 * all three when the reward is not enabled. Enabled rewards tint the icon with the primary colour,
 * use dark black for the name and grey50 for the value; disabled rewards use grey40 for all three.
 * createHolder inflates the reward item layout into a RewardViewHolder, and onBindViewHolder casts
 * back to that type.
 */
package behavior

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.list.LifecycleListAdapter
import app.ui.binding4.RewardItemLayoutBinding
import app.ui.model.RedeemableRewardUI
import com.branelor.ruralvista.R
import com.bumptech.glide.Glide
import news.ui.NewsDiffCallback

class RewardAdapter :
    LifecycleListAdapter(Companion.DIFF_CALLBACK) {

    companion object {

        val DIFF_CALLBACK = NewsDiffCallback(6)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The list must contain only RedeemableRewardUI items, or this cast throws.
        val item = getItem(position) as RedeemableRewardUI
        val binding = (holder as RewardViewHolder).binding
        val imageView = binding.rewardIcon
        val context = imageView.context
        val stateRes = if (item.isEnabled) R.color.colorPrimary else R.color.grey40
        val tintColor = ContextCompat.getColor(context, stateRes)
        // The tint is a color filter on the ImageView itself, so it applies to whatever image
        // Glide loads into that view afterwards.
        imageView.setColorFilter(tintColor)
        Glide.with(imageView.context).load(item.icon).clone().into(imageView)
        binding.rewardName.text = item.name
        val nameColorRes = ContextCompat.getColor(
            binding.rewardName.context,
            if (item.isEnabled) R.color.darkBlack else R.color.grey40,
        )
        binding.rewardName.setTextColor(nameColorRes)
        // item.value is put into the reward_value_format resource with String.format, which uses
        // the default locale for number formatting.
        val valueFormat = binding.rewardValue.context
            .getString(R.string.reward_value_format)
            .let { String.format(it, item.value) }
        binding.rewardValue.text = valueFormat
        val valueColorRes = ContextCompat.getColor(
            binding.rewardValue.context,
            if (item.isEnabled) R.color.grey50 else R.color.grey40,
        )
        binding.rewardValue.setTextColor(valueColorRes)
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): RewardViewHolder {
        val context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<RewardItemLayoutBinding>(
            layoutInflater, R.layout.redeemable_reward_list_item, parent, false,
        )
        return RewardViewHolder(binding)
    }
}
