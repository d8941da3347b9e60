/*
 * Holds an athletics list row binding so the adapter reaches its views.
 */
package athletics3

import androidx.recyclerview.widget.RecyclerView
import app.scores.binding.AthleticsListItemBinding

class AthleticsScoreViewHolder(val binding: AthleticsListItemBinding) : RecyclerView.ViewHolder(binding.root)
