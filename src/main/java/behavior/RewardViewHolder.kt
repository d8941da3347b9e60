/*
 * Keeps the inflated reward row binding so the adapter can fill its views.
 */
package behavior

import app.list.LifecycleViewHolder
import app.ui.binding4.RewardItemLayoutBinding

class RewardViewHolder(
    val binding: RewardItemLayoutBinding,
) : LifecycleViewHolder(binding)
