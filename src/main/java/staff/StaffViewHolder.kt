/*
 * Holds the binding of one staff list row so the adapter can set its variables.
 */
package staff

import androidx.recyclerview.widget.RecyclerView
import app.staff.databinding.StaffItemBinding

class StaffViewHolder(val binding: StaffItemBinding) : RecyclerView.ViewHolder(binding.root)
