/*
 * Holds one crumb's binding plus the separator, label, colour and listener the adapter supplied at
 * creation.
 */
package breadcrumbs

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.TextMessageBindingBase

class BreadCrumbViewHolder(
    val binding: TextMessageBindingBase,
    val separator: String,
    val label: String?,
    val defaultColor: Int,
    val listener: BreadCrumbListener
) : RecyclerView.ViewHolder(binding.root)
