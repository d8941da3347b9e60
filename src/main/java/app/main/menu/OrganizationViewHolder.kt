package app.main.menu

import app.list.LifecycleViewHolder
import com.branelor.app.databinding.MyOrganizationsMenuItemBinding

class OrganizationViewHolder(
    val adapter: MyOrganizationsAdapter,
    val binding: MyOrganizationsMenuItemBinding
) : LifecycleViewHolder(binding)
