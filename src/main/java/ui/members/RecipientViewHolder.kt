/*
 * Wraps a recipient row binding and looks up the three role labels once, when the holder is
 * created, so each rebind in RecipientListAdapter reads the stored strings.
 */
package ui.members

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.RecipientAvatarBinding
import com.branelor.ruralvista.R

class RecipientViewHolder(val binding: RecipientAvatarBinding) : RecyclerView.ViewHolder(binding.root) {
    val staffTypeLabel = binding.root.resources.getString(R.string.staff_type)
    val guardianTypeLabel = binding.root.resources.getString(R.string.guardian_type)
    val studentTypeLabel = binding.root.resources.getString(R.string.student_type)
}
