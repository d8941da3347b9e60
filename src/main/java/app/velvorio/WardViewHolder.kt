/*
 * Pairs one ward row's binding with the WardsAdapter that created it.
 */
package app.velvorio

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemRoomsMenuWardBinding

class WardViewHolder(val adapter: WardsAdapter, val binding: ItemRoomsMenuWardBinding) : RecyclerView.ViewHolder(binding.root)
