package cards

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A card's row: its title and description (two lines while closed), its details and the arrow that opens them. */
class CardViewHolder(val binding: Views) : RecyclerView.ViewHolder(binding.root) {

    class Views(val root: View, val title: TextView, val description: TextView, val details: View, val expandIcon: ImageView)
}
