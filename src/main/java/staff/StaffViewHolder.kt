package staff

import androidx.recyclerview.widget.RecyclerView
import app.staff.databinding.StaffListItemBinding

class StaffViewHolder(val binding: StaffListItemBinding) : RecyclerView.ViewHolder(binding.root)
