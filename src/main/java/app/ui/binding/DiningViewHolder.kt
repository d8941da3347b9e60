/*
 * Wraps a row's dining binding in a lifecycle-aware holder for the adapter.
 */
package app.ui.binding

import app.list.LifecycleViewHolder
import dining.DiningFragmentBindingBase

class DiningViewHolder(binding: DiningFragmentBindingBase) : LifecycleViewHolder(binding) {
    val binding: DiningFragmentBindingBase = binding
}
