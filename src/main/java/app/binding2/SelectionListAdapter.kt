/*
 * Shows the selection dialog's list as header rows and selectable rows. The layout resource id
 * doubles as the view type, so createHolder maps it back to a holder class and onBindViewHolder
 * dispatches on that class. Selectable rows use a radio holder when the view model's singleChoice
 * is true and an item holder otherwise. Both selectable bindings are given the adapter's view
 * model.
 */
package app.binding2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.orFalse
import app.list.LifecycleListAdapter
import app.list.LifecycleViewHolder
import androidx.recyclerview.widget.RecyclerView
import app.model.ListItem
import app.ui.search.CheckBoxItemBinding
import app.ui.search.CheckedItemBinding
import app.ui.search.ListItemBinding
import com.branelor.ruralvista.R
import news.ui.NewsDiffCallback

class SelectionListAdapter(
    private val viewModel: ListViewModel
) : LifecycleListAdapter(DIFF_CALLBACK) {

    /**
     * The item with id 0L is a header, so it gets the header layout. Every other id, such as 5L,
     * gets the item layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if ((getItem(position) as ListItem).id == 0L) R.layout.selection_dialog_list_header
        else R.layout.selection_dialog_list_item
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each element is cast to ListItem, so an element of another type throws
        // ClassCastException. A holder of any other class is left unbound.
        when (holder) {
            is SelectionItemViewHolder -> {
                holder.binding.also {
                    it.setItem(getItem(position) as ListItem)
                }
            }
            is SelectionRadioViewHolder -> {
                holder.bind(getItem(position) as ListItem)
            }
            is SelectionHeaderViewHolder -> {
                holder.bind(getItem(position) as ListItem)
            }
        }
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): LifecycleViewHolder =
        when (viewType) {
            R.layout.selection_dialog_list_header ->
                SelectionHeaderViewHolder(
                    ListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            R.layout.selection_dialog_list_item -> {
                // singleChoice is read only when a holder is created, so rows created earlier keep
                // their holder type after the value changes.
                if (viewModel.singleChoice.value.orFalse()) SelectionRadioViewHolder(
                    CheckBoxItemBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false)
                        .apply {
                            // The view model is set on each selectable row binding so that its
                            // layout can reach it.
                            setViewModel(this@SelectionListAdapter.viewModel)
                        })

                else {
                    SelectionItemViewHolder(
                        CheckedItemBinding
                            .inflate(LayoutInflater.from(parent.context), parent, false)
                            .apply {
                                setViewModel(this@SelectionListAdapter.viewModel)
                            })
                }
            }
            else -> {
                // getItemViewType returns only the two layout ids handled above, so this branch is
                // reached only for some other view type.
                throw IllegalStateException()
            }
        }

    companion object {
        /**
         * A single diff callback instance is shared by all adapters of this class.
         */
        private val DIFF_CALLBACK = NewsDiffCallback(12)
    }
}
