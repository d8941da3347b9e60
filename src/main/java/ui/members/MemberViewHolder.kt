/*
 * Holder for member rows that reads the staff, guardian and student labels once per holder.
 * RecipientAdapter reuses these labels on every bind instead of reading resources again.
 */
package ui.members

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.RecipientItemBaseBinding
import com.branelor.ruralvista.R

class MemberViewHolder(val binding: RecipientItemBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val staffType = binding.root.resources.getString(R.string.staff_type)

    val guardianType = binding.root.resources.getString(R.string.guardian_type)

    val studentType = binding.root.resources.getString(R.string.student_type)
}
