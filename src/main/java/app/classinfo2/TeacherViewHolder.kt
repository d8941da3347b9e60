/*
 * Keeps the InfoItemBinding so the adapter can fill it on bind.
 */
package app.classinfo2

import app.list.LifecycleViewHolder
import app.classinfo.binding.InfoItemBinding

class TeacherViewHolder(val binding: InfoItemBinding) : LifecycleViewHolder(binding)
