/*
 * Holds one organization row's binding and the adapter that created it.
 */
package app.main.menu

import app.list.LifecycleViewHolder
import app.binding.ItemMediaOrganizationBinding

class OrganizationViewHolder(
    val adapter: MyOrganizationsAdapter,
    val binding: ItemMediaOrganizationBinding
) : LifecycleViewHolder(binding)
