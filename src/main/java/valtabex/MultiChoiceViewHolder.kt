package valtabex

import androidx.recyclerview.widget.RecyclerView
import app.ui.mapping.ChoicesAdapter
import app.ui.mapping.DropdownChoicesAdapter
import app.submit.binding.SubmitChoicesListBinding

/**
 * MultiChoiceViewHolder that will either display a spinner or
 * list layout depending on the size of the choices. It will display the
 * spinner if the size is greater than 4, and list layout otherwise.
 * @param adapter The adapter that manages feed items.
 * @param binding The underlying view binder.
 */
class MultiChoiceViewHolder(val adapter: QuestionAdapter, val binding: SubmitChoicesListBinding) : RecyclerView.ViewHolder(binding.root) {

    val rvAdapter = ChoicesAdapter(binding.viewModel!!)

    val spinnerAdapter = DropdownChoicesAdapter(binding.viewModel!!)

    init {
        binding.choicesList.adapter = rvAdapter
        binding.choiceSpinner.adapter = spinnerAdapter
        val observer = binding.root.viewTreeObserver
        observer.addOnGlobalLayoutListener {
            // the opened dropdown is as wide as the closed spinner
            binding.choiceSpinner.dropDownWidth = binding.choiceSpinner.width
        }
    }
}
