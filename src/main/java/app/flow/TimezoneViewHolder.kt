/*
 * Keeps a timezone row's binding so the adapter can set its item.
 */
package app.flow

import app.binding4.TimezoneItemBinding
import app.list.LifecycleViewHolder

class TimezoneViewHolder(
    val binding: TimezoneItemBinding,
) : LifecycleViewHolder(binding)
