package app.classinfo2

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.list.LifecycleListAdapter
import app.classinfo.binding.InfoItemBinding
import com.branelor.rooms.classinfo.ui.ClassInfoViewModel
import news.ui.NewsDiffCallback
import ui.classinfo.TeacherUI

class TeacherListAdapter(
    viewModel: ClassInfoViewModel
) : LifecycleListAdapter<TeacherUI, TeacherViewHolder>(DIFF_CALLBACK) {

    override fun createHolder(parent: RecyclerView, viewType: Int): TeacherViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return TeacherViewHolder(
            InfoItemBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: TeacherViewHolder, position: Int) {
        val teacher = getItem(position)
        teacher?.let {
            holder.binding.teacher = it
            holder.binding.nameText.text = listOf(it.firstName, it.lastName)
                .filter { name -> name.isNotEmpty() }
                .joinToString(separator = " ")
        }
    }

    companion object {
        private val DIFF_CALLBACK = NewsDiffCallback(10)
    }
}
