/*
 * Holds one row's binding together with the adapter that owns it, which onBindViewHolder uses to
 * reach the view model.
 */
package app.sections.forms

import androidx.recyclerview.widget.RecyclerView
import app.database.queries.ItemSectionsMenuBinding

class SectionsMenuViewHolder(
    val adapter: SectionsMenuAdapter,
    val binding: app.database.queries.ItemSectionsMenuBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
