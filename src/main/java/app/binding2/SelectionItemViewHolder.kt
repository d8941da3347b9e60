/*
 * Holds a multi-choice row binding, whose item the adapter sets directly.
 */
package app.binding2

import app.list.LifecycleViewHolder
import app.ui.search.CheckedItemBinding

class SelectionItemViewHolder(val binding: CheckedItemBinding) : LifecycleViewHolder(binding)
