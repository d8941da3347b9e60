/*
 * Wraps an inflated expandable-text item binding so the notifications adapter can bind each row
 * through it.
 */
package app.notifications.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.bindings.ExpandableTextItemBindingBase

class NotificationViewHolder(val binding: ExpandableTextItemBindingBase) :
    RecyclerView.ViewHolder(binding.root)
