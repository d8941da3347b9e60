/*
 * Holds a row's typed binding so the adapter can set its views.
 */
package behavior

import app.ui.binding4.TimeAgoLayoutBinding
import app.list.LifecycleViewHolder

class LogItemViewHolder(val binding: TimeAgoLayoutBinding) : LifecycleViewHolder(binding)
