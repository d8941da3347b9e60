/*
 * Binds a list position into an editor item's generated binding.
 */
package app.imageeditor.ui

import androidx.recyclerview.widget.RecyclerView
import app.imageeditor.binding.ImageEditorItemBinding

class ImageEditViewHolder(val binding: ImageEditorItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bindPosition(position: Int){
        binding.position = position

        // Applies the binding at once, so the row does not show a stale position until the next
        // frame.
        binding.executePendingBindings()
    }
}
