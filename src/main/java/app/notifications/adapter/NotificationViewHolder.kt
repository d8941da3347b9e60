package app.notifications.adapter

import androidx.recyclerview.widget.y1_2
import app.ui.bindings.ExpandableTextItemBindingBase

class NotificationViewHolder(val binding: ExpandableTextItemBindingBase) :
    y1_2(binding.G)
