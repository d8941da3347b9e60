/*
 * Turns the view model's contact options into one button each and turns a tap into an Intent held
 * in the view model's loadingState. The options map is observed only while the adapter is attached
 * to a RecyclerView. Each time it changes, it is flattened into a list of (string resource,
 * contact) pairs that supplies the item count and the text of each button.
 */
package staffdetail

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.staff.databinding.ButtonBindingImpl
import app.staff.ui.ButtonsViewModel
import com.branelor.ruralvista.R

/**
 * The staff member's contact buttons, one per entry of the view model's contact options (the button's text to the
 * phone number, address or link); a tap hands the contact's intent to the view model, which the sheet starts.
 */
class StaffDetailAdapter(private val viewModel: ButtonsViewModel) : RecyclerView.Adapter<StaffDetailAdapter.ButtonHolder>() {

    class ButtonHolder(val binding: ButtonBindingImpl) : RecyclerView.ViewHolder(binding.root)

    private var options: List<Pair<Int, String>> = emptyList()

    /**
     * The list keeps the map's iteration order, and a null map gives an empty list. The whole list
     * is redrawn because no per-item changes are known.
     */
    private val optionsObserver = Observer<Any?> { value ->
        @Suppress("UNCHECKED_CAST")
        options = (value as Map<Int, String>?)?.toList().orEmpty()
        notifyDataSetChanged()
    }

    /**
     * observeForever has no lifecycle to end it, so the removal in onDetachedFromRecyclerView is
     * the only thing that stops updates.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        viewModel.contactOptions.observeForever(optionsObserver)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        viewModel.contactOptions.removeObserver(optionsObserver)
    }

    override fun getItemCount(): Int = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonHolder =
        ButtonHolder(ButtonBindingImpl(LayoutInflater.from(parent.context).inflate(R.layout.staff_detail_button, parent, false)))

    override fun onBindViewHolder(holder: ButtonHolder, position: Int) {
        val (textResId, contact) = options[position]
        holder.binding.setTextResId(textResId)
        holder.binding.executePendingBindings()
        holder.binding.button.setOnClickListener {
            // The button's text resource chooses the intent. For example, R.string.call with
            // contact 555 gives ACTION_DIAL on "tel:555". Any resource other than call or email
            // treats the contact as a full URI to view.
            viewModel.loadingState.value = when (textResId) {
                R.string.call -> Intent(Intent.ACTION_DIAL, Uri.parse("tel:$contact"))
                R.string.email -> Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$contact"))
                else -> Intent(Intent.ACTION_VIEW, Uri.parse(contact))
            }
        }
    }
}
