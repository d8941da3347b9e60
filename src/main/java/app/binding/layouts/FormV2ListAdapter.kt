/*
 * Pages form items into rows built from inflated item bindings that share the list's view model.
 * Each bound row gets its item as the binding's handler.
 */
package app.binding.layouts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.branelor.media.sytalix.ui.FormsV2ListViewModel
import app.main.menu.MultiItemDiffCallback
import forms.FormUI
import app.sytalix.binding.FormsItemBinding

class FormV2ListAdapter(val viewModel: FormsV2ListViewModel) :
    PagingDataAdapter<Any, FormV2ListViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: FormV2ListViewHolder, position: Int) {
        val forms2 = getItem(position)
        // A null item (a placeholder) leaves the row's previous handler in place; any non-null
        // item must be a FormUI or the cast throws.
        forms2?.let { holder.binding.handler = it as FormUI }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormV2ListViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = FormsItemBinding.inflate(layoutInflater, parent, false)
        binding.viewModel = viewModel
        return FormV2ListViewHolder(binding)
    }

    companion object {
        /**
         * One diff callback instance is shared by every adapter of this class.
         */
        val diffCallback = MultiItemDiffCallback(28)
    }
}
