/*
 * Row holder for the subscribe list, exposing the checkbox item binding to the adapter and
 * listener.
 */
package app.main.menu

import androidx.recyclerview.widget.RecyclerView
import app.binding.SchoolsMenuCheckItemBinding

class SubscribeViewHolder(val binding: SchoolsMenuCheckItemBinding) : RecyclerView.ViewHolder(binding.root){
    companion object{
        const val VIEW_TYPE = 0
    }
}
