package app.main.menu

import androidx.recyclerview.widget.RecyclerView
import com.branelor.app.databinding.SchoolsMenuSubscribeItemBinding

class SubscribeViewHolder(val binding: SchoolsMenuSubscribeItemBinding) : RecyclerView.ViewHolder(binding.root){
    companion object{
        const val VIEW_TYPE = 0
    }
}
