/*
 * Supplies teacher rows to a RecyclerView. Each row inflates InfoItemBinding and is filled from
 * the TeacherUI at its position.
 */
package app.classinfo2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.LifecycleListAdapter
import app.classinfo.binding.InfoItemBinding
import com.branelor.rooms.classinfo.ui.ClassInfoViewModel
import news.ui.NewsDiffCallback
import ui.classinfo.TeacherUI

class TeacherListAdapter(
    viewModel: ClassInfoViewModel
) : LifecycleListAdapter(DIFF_CALLBACK) {

    override fun createHolder(parent: ViewGroup, viewType: Int): TeacherViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val inflater = LayoutInflater.from(parent.context)
        return TeacherViewHolder(
            InfoItemBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item leaves the row unchanged.
        val teacher = getItem(position) as TeacherUI?
        teacher?.let {
            (holder as TeacherViewHolder).binding.teacher = it
            // Empty name parts are dropped before joining, so firstName "Ana" with lastName ""
            // gives "Ana", with no trailing space.
            holder.binding.nameText.text = listOf(it.firstName, it.lastName)
                .filter { name -> name.isNotEmpty() }
                .joinToString(separator = " ")
        }
    }

    companion object {
        private val DIFF_CALLBACK = NewsDiffCallback(10)
    }
}
