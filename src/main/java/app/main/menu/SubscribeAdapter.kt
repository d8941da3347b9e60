package app.main.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.school.model.School
import app.binding.SchoolsMenuCheckItemBinding
import com.branelor.app.main.menu.schools.SchoolsMenuViewModel
import com.google.android.gms.internal.measurement.n3_2

class SubscribeAdapter(
    val viewModel: SchoolsMenuViewModel,
) : ListAdapter<School, SubscribeViewHolder>(DIFF_CALLBACK) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscribeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = SchoolsMenuCheckItemBinding.inflate(
            inflater,
            parent,
            false
        ).apply {
            this.viewModel = this@SubscribeAdapter.viewModel
        }
        return SubscribeViewHolder(view)
    }

    override fun onBindViewHolder(holder: SubscribeViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding){
            schoolItem = item

            with(holder.binding.ivSchoolAvatar) {
                n3_2.J(this, item.logoUrl)
            }

            with(holder.binding.checkBox) {
                setOnCheckedChangeListener(SchoolCheckChangeListener(0, holder, item))
                setOnClickListener(SchoolClickListener(2, holder, item))
            }

        }
    }

    companion object {
        val DIFF_CALLBACK = MultiItemDiffCallback(2)
    }
}
